/*
 * Executing only clears the shared dialog flag, closing the prompt without sending.
 */
package unnamed;

final class DeclineSmsAction implements Action {

    DeclineSmsAction(TopUpAction topUpAction) {
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
    }
}
