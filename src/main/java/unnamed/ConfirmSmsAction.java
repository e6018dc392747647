/*
 * Confirming closes the dialog, then hands the top-up screen's selected value and description to
 * its onMessage, reached through the owning TopUpAction.
 */
package unnamed;

final class ConfirmSmsAction implements Action {
    private TopUpAction owner;

    ConfirmSmsAction(TopUpAction topUpAction) {
        this.owner = topUpAction;
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        TopUpScreen screen = this.owner.owner;
        screen.onMessage(TopUpScreen.itemValues[screen.selectedEntry], TopUpScreen.itemDescriptions[screen.selectedEntry]);
    }
}
