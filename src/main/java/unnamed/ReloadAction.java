package unnamed;

final class ReloadAction implements Action {

    ReloadAction(RankingScreen2 rankingScreenNew) {
    }

    public final void execute() {
        NetSender.requestTopAssists();
    }
}
