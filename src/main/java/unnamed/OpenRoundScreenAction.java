package unnamed;

import main.ScreenManager;

final class OpenRoundScreenAction implements Action {
	OpenRoundScreenAction(TopDefenderList list) {
	}

	public final void execute() {
		ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
	}
}
