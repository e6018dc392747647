package unnamed;

import main.MainMidlet;
import main.ScreenManager;

final class FlowAction implements Action {
    public final void execute() {
        GameCanvasBase.dialogOpen = false;
        ScreenManager.currentScreen.closeMenu();
        if (!PacketHandler.connected) {
            MainMidlet.connect();
            ScreenManager.instance.showScreen(new LoginScreen(), true, true);
        }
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
        if (GameCanvasBase.debugFlag) {
            GameCanvasBase.debugFlag = false;
            NetSender.requestTopUpOptions();
            return;
        }
        if (PacketHandler.betPlaced) {
            ScreenManager.instance.showScreen(new RoundBetScreen(), true, true);
        }
        if (PacketHandler.ready) {
            NetSender.requestShopItem(GameCanvasBase.dialogTimer);
            PacketHandler.ready = false;
        }
        if (PacketHandler.newVersionAvailable) {
            GameCanvasBase.openUrl(GameCanvasBase.serverUrl);
            PacketHandler.newVersionAvailable = false;
        }
        if (!GameCanvasBase.networkEnabled) {
            NetSender.requestProfile();
            GameCanvasBase.networkEnabled = true;
        }
    }
}
