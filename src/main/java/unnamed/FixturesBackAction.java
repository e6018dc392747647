/*
 * Opens a new MainMenuScreen through ScreenManager; the screen passed in is not stored.
 */
package unnamed;

import main.ScreenManager;

final class FixturesBackAction implements Action {
	FixturesBackAction(BettingScreen screen) {
	}

	public final void execute() {
		ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
	}
}
