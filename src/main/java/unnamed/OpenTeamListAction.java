package unnamed;

import main.ScreenManager;

final class OpenTeamListAction implements Action {

    OpenTeamListAction(RankingScreen3 screen) {
    }

    OpenTeamListAction(StatsScreen statsscreen)
    {
    }

    @Override
	public final void execute() {
        ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }
}
