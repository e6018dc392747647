package unnamed;

/** Asks for the details of the shop item under the cursor. */
final class ShopViewAction implements Action {
    private ShopScreen2 screen;

    ShopViewAction(ShopScreen2 screen) {
        this.screen = screen;
    }

    public final void execute() {
        if (screen.selectedIndex != -1) {
            NetSender.requestShopItem(((ShopItem) ShopScreen2.shopItems.elementAt(screen.selectedIndex)).id);
        }
    }
}
