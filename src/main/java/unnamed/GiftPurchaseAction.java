/*
 * Asks for purchase confirmation; yes buys, no only closes the dialog.
 */
package unnamed;

final class GiftPurchaseAction implements Action {

    GiftPurchaseAction(ShopItemScreen screen) {
    }

    public final void execute() {
        GameCanvasBase.showDialog("Bạn có chắc muốn mua quà?", new MenuItem("Có", new ConfirmGiftYesAction(this)), new MenuItem("Không", new ConfirmGiftNoAction(this)), null);
    }
}
