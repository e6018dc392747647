package unnamed;

final class ConfirmGiftNoAction implements Action {

    ConfirmGiftNoAction(GiftPurchaseAction parent) {
    }

    public final void perform() {
        GameCanvasBase.dialogOpen = false;
    }
}
