/*
 * Closes the open dialog by clearing dialogOpen; nothing is sent.
 */
package unnamed;

final class CancelBetAction implements Action {

    CancelBetAction(PlaceBetAction action) {
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
    }
}
