/*
 * Clears dialogOpen, then passes RoundBetScreen.rows to NetSender.sendBets.
 */
package unnamed;

final class DeclineBetAction implements Action {

    DeclineBetAction(PlaceBetAction action) {
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        NetSender.sendBets(RoundBetScreen.rows);
    }
}
