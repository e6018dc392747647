package unnamed;

final class OpenRankAction implements Action {

    OpenRankAction(RankingScreen2 rankingScreenNew) {
    }

    public final void execute() {
        main.ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }
}
