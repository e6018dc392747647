package unnamed;

final class ResetAction2 implements Action {

    ResetAction2(RankingScreen3 screen) {
    }

    @Override
	public final void execute() {
        NetSender.requestTopYellowCards();
    }
}
