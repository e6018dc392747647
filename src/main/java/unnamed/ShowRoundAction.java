package unnamed;

import main.ScreenManager;

final class ShowRoundAction implements Action {
	ShowRoundAction(ViewModeMenuAction parent) {
	}

	public final void execute() {
		ScreenManager.weekNumber = 0;
		NetSender.requestFixtures();
	}
}
