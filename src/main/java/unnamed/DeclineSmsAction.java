package unnamed;

final class DeclineSmsAction implements Action {

    DeclineSmsAction(TopUpAction topUpAction) {
    }

    public final void perform() {
        GameCanvasBase.dialogOpen = false;
    }
}
