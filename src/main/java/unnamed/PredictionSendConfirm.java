/*
 * Confirm action for PredictionSendPrompt: closes the dialog, then hands the host screen's
 * onMessage the space-separated team code, match id and typed text, plus its matchInfo.
 */
package unnamed;

final class PredictionSendConfirm implements Action {
    private PredictionSendPrompt owner;

    PredictionSendConfirm(PredictionSendPrompt owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        String msg = owner.host.teamCode + " " + owner.host.matchId + " " + owner.host.inputField.getText();
        System.out.println("---" + msg);
        System.out.println("---" + owner.host.matchInfo);
        owner.host.onMessage(msg, owner.host.matchInfo);
    }
}
