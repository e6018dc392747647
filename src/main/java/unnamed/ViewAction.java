package unnamed;

final class ViewAction implements Action {

    ViewAction(ShopItemScreen owner) {
    }

    public final void perform() {
        Navigator.viewItem(((ShopItem) ShopItemScreen.items3.elementAt(0)).itemId);
    }
}
