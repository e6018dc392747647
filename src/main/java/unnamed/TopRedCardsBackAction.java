/*
 * Returns from the red-card table to a fresh TeamListScreen, ignoring the list passed in.
 */
package unnamed;

import main.ScreenManager;

final class TopRedCardsBackAction implements Action {
	TopRedCardsBackAction(TopRedCardList list) {
	}

	public final void execute() {
		ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
	}
}
