/*
 * Clears dialogOpen, then passes RoundBetScreen.rows to NetSender.sendBets.
 */
package unnamed;

final class ConfirmBetAction implements Action {

    ConfirmBetAction(PlaceBetAction action) {
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        NetSender.sendBets(RoundBetScreen.rows);
    }
}
