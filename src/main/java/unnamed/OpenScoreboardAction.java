package unnamed;

import main.ScreenManager;

final class OpenScoreboardAction implements Action {
	OpenScoreboardAction(MatchInfoScreen screen) {
	}

	public final void execute() {
		ScreenManager.instance.showScreen(new MatchResultScreen(), true, true);
	}
}
