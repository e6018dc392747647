package unnamed;

final class OpenScreenAction2 implements Action {

    OpenScreenAction2(TeamStatsScreen screen) {
    }

    public final void execute() {
        main.ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }
}
