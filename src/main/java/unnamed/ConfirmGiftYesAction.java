/*
 * Buys the item at index 0 of ShopItemScreen.itemDetails.
 */
package unnamed;

final class ConfirmGiftYesAction implements Action {

    ConfirmGiftYesAction(GiftPurchaseAction parent) {
    }

    public final void execute() {
        NetSender.buyShopItem(((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).id);
    }
}
