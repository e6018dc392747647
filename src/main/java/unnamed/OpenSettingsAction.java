package unnamed;

import main.ScreenManager;

final class OpenSettingsAction implements Action {
	OpenSettingsAction(BettingScreen screen) {
	}

	public final void run() {
		ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
	}
}
