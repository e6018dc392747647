/*
 * Replaces the current screen with a new MainMenuScreen through ScreenManager; constructor
 * arguments are ignored.
 */
package unnamed;

import main.ScreenManager;

final class OpenMainMenuAction implements Action {
	OpenMainMenuAction(PredictionMenuScreen owner) {
	}

    OpenMainMenuAction(PlayerInfoScreen screen) {
    }

	public final void execute() {
		ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
	}
}
