/*
 * Sets ScreenManager.fixturesViewMode to 0 and then calls NetSender.requestFixtures; the parent
 * action is not stored.
 */
package unnamed;

import main.ScreenManager;

final class ShowRoundAction implements Action {
	ShowRoundAction(ViewModeMenuAction parent) {
	}

	public final void execute() {
		ScreenManager.fixturesViewMode = 0;
		NetSender.requestFixtures();
	}
}
