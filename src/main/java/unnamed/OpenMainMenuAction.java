package unnamed;

import main.ScreenManager;

final class OpenMainMenuAction implements Action {
	OpenMainMenuAction(TeamListScreen2 owner) {
	}

	public final void onConfirm() {
		ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
	}
}
