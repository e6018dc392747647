/*
 * Closes the purchase confirmation dialog without buying.
 */
package unnamed;

final class ConfirmGiftNoAction implements Action {

    ConfirmGiftNoAction(GiftPurchaseAction parent) {
    }

    public final void execute() {
        GameCanvasBase.dialogOpen = false;
    }
}
