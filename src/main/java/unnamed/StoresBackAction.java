/*
 * Builds a new ShopItemScreen instance on every run and shows it; the StoreListScreen argument is
 * not kept.
 */
package unnamed;

import main.ScreenManager;

/** Opens the shop item screen. */
final class StoresBackAction implements Action {

    StoresBackAction(StoreListScreen owner) {
    }

    public final void execute() {
        ShopItemScreen shopItemScreen = new ShopItemScreen();
        ScreenManager.instance.showScreen(shopItemScreen, true, true);
    }
}
