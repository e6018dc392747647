package unnamed;

import main.ScreenManager;

/** Opens the shop item screen. */
final class MainMenuAction implements Action {

    MainMenuAction(MainMenuScreen owner) {
    }

    public final void perform() {
        ShopItemScreen shopItemScreen = new ShopItemScreen();
        ScreenManager.instance.showScreen(shopItemScreen, true, true);
    }
}
