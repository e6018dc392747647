/*
 * Clears menuOpen, then shows a one-entry menu on the stored BettingScreen: view mode 0 offers
 * ShowGroupsAction, any other mode offers ShowRoundAction, which switches back to mode 0.
 */
package unnamed;

import main.ScreenManager;

final class ViewModeMenuAction implements Action {
	private BettingScreen menu;

	ViewModeMenuAction(BettingScreen menu) {
		this.menu = menu;
	}

	public final void execute() {
		GameCanvasBase.menuOpen = false;
		Action[] actions = new Action[1];
		String[] labels = new String[1];
		if (ScreenManager.fixturesViewMode == 0) {
			labels[0] = "Xem theo b\u1ea3ng";
			actions[0] = new ShowGroupsAction(this);
		} else {
			labels[0] = "Xem theo v\u00f2ng";
			actions[0] = new ShowRoundAction(this);
		}

		this.menu.showMenu(labels, actions, this.menu.createLeftCommand("Menu"),
				this.menu.createRightCommand("\u0110\u00f3ng"), 0);
	}
}
