/*
 * Executing only clears the shared dialog-open flag; its constructor argument is ignored.
 */
package unnamed;

final class DeclineTopUpAction implements Action {

    DeclineTopUpAction(TopUpPromptAction topUpPromptAction) {
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
    }
}
