package unnamed;

final class ViewAction implements Action {

    ViewAction(ShopItemScreen owner) {
    }

    public final void execute() {
        NetSender.requestStores(((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).id);
    }
}
