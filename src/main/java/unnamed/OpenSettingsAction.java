package unnamed;

import main.ScreenManager;

final class OpenSettingsAction implements Action {
	OpenSettingsAction(BettingScreen screen) {
	}

	public final void execute() {
		ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
	}
}
