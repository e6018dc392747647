/*
 * Action that closes the shared dialog by clearing GameCanvasBase.dialogOpen.
 */
package unnamed;

final class ClearBusyAction implements Action {
    ClearBusyAction(final TopUpAction topUpAction) {
    }
    
    public final void execute() {
        GameCanvasBase.dialogOpen = false;
    }
}
