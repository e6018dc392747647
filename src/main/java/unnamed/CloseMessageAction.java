/*
 * Runs when a message dialog is dismissed. It clears the dialog and closes the menu, and if the
 * link is down it reconnects and shows the login screen. It then performs whichever follow-up the
 * shared flags ask for.
 */
package unnamed;

import main.MainMidlet;
import main.ScreenManager;

final class CloseMessageAction implements Action {
    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        ScreenManager.currentScreen.closeMenu();
        if (!PacketHandler.connected) {
            MainMidlet.connect();
            ScreenManager.instance.showScreen(new LoginScreen(), true, true);
        }
        // A busy or pending top-up flag is handled alone and returns early, so the bet, purchase,
        // update and profile flags below wait for a later close.
        if (GameCanvasBase.busyFlag) {
            GameCanvasBase.busyFlag = false;
            if (ScreenManager.currentScreen instanceof RoundBetScreen) {
                NetSender.requestRoundBets();
            }
            if (ScreenManager.currentScreen instanceof PlayerInfoScreen) {
                NetSender.requestAccount();
            }
            return;
        }
        if (GameCanvasBase.topUpPending) {
            GameCanvasBase.topUpPending = false;
            NetSender.requestTopUpOptions();
            return;
        }
        // betPlaced is not cleared here, unlike the flags after it.
        if (PacketHandler.betPlaced) {
            ScreenManager.instance.showScreen(new RoundBetScreen(), true, true);
        }
        if (PacketHandler.itemBought) {
            NetSender.requestShopItem(GameCanvasBase.boughtItemId);
            PacketHandler.itemBought = false;
        }
        if (PacketHandler.newVersionAvailable) {
            GameCanvasBase.openUrl(GameCanvasBase.serverUrl);
            PacketHandler.newVersionAvailable = false;
        }
        if (!GameCanvasBase.profileComplete) {
            NetSender.requestProfile();
            GameCanvasBase.profileComplete = true;
        }
    }
}
