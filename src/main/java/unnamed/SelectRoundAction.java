/*
 * Requests through NetSender the detail of the match at the screen's currentIndex, together with
 * the current roundIndex.
 */
package unnamed;

final class SelectRoundAction implements Action {

    private BettingScreen screen;

    SelectRoundAction(BettingScreen bettingScreen) {
        screen = bettingScreen;
    }

    @Override
	public final void execute() {
        NetSender.requestMatchDetail(((Match) BettingScreen.matches.elementAt(screen.currentIndex)).matchId, BettingScreen.roundIndex);
    }
}
