package unnamed;

final class DeclineTopUpAction implements Action {

    DeclineTopUpAction(TopUpPromptAction topUpPromptAction) {
    }

    public final void perform() {
        GameCanvasBase.dialogOpen = false;
    }
}
