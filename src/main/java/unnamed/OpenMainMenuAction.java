package unnamed;

import main.ScreenManager;

final class OpenMainMenuAction implements Action {
	OpenMainMenuAction(TeamListScreen2 owner) {
	}

    OpenMainMenuAction(PlayerInfoScreen screen) {
    }

	public final void execute() {
		ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
	}
}
