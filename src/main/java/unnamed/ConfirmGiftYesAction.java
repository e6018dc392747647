package unnamed;

final class ConfirmGiftYesAction implements Action {

    ConfirmGiftYesAction(GiftPurchaseAction parent) {
    }

    public final void execute() {
        NetSender.buyShopItem(((ShopItem) ShopItemScreen.items3.elementAt(0)).id);
    }
}
