package unnamed;

import main.ScreenManager;

final class OpenRoundScreenAction implements Action {
	OpenRoundScreenAction(TopDefenderList list) {
	}

	public final void run() {
		ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
	}
}
