/*
 * Leaves match info by showing a newly built MatchResultScreen through ScreenManager.
 */
package unnamed;

import main.ScreenManager;

final class MatchInfoBackAction implements Action {
	MatchInfoBackAction(MatchInfoScreen screen) {
	}

	public final void execute() {
		ScreenManager.instance.showScreen(new MatchResultScreen(), true, true);
	}
}
