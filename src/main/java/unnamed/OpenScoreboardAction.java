package unnamed;

import main.ScreenManager;

final class OpenScoreboardAction implements Action {
	OpenScoreboardAction(MatchInfoScreen screen) {
	}

	public final void run() {
		ScreenManager.instance.showScreen(new MatchResultScreen(), true, true);
	}
}
