package unnamed;

final class ClearAction implements Action {

    ClearAction(RankingScreen3 screen) {
    }

    public final void execute() {
        NetSender.requestTopYellowCards();
    }
}
