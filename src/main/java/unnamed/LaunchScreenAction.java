package unnamed;

import main.ScreenManager;

final class LaunchScreenAction implements Action {
    LaunchScreenAction(TeamInfoScreen screen) {

    }

    public final void execute() {
        ScreenManager.instance.showScreen(new TeamStatsScreen(), true, true);
    }
}
