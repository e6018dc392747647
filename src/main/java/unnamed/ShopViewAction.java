package unnamed;

/** Asks for the details of the shop item under the cursor. */
final class ShopViewAction implements Action {
    private ShopListScreen screen;

    ShopViewAction(ShopListScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // -1 means nothing is selected. The index also addresses shopItems, so panels must line up
        // with it.
        if (screen.selectedIndex != -1) {
            NetSender.requestShopItem(((ShopItem) ShopListScreen.shopItems.elementAt(screen.selectedIndex)).id);
        }
    }
}
