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
                NetSender.sendOpenShop();
            }
            if (ScreenManager.currentScreen instanceof PlayerInfoScreen) {
                NetSender.sendPing();
            }
            return;
        }
        if (GameCanvasBase.debugFlag) {
            GameCanvasBase.debugFlag = false;
            NetSender.sendPrev();
            return;
        }
        if (PacketHandler.betPlaced) {
            ScreenManager.instance.showScreen(new RoundBetScreen(), true, true);
        }
        if (PacketHandler.ready) {
            NetSender.sendPageIndex(GameCanvasBase.dialogTimer);
            PacketHandler.ready = false;
        }
        if (PacketHandler.newVersionAvailable) {
            GameCanvasBase.openUrl(GameCanvasBase.serverUrl);
            PacketHandler.newVersionAvailable = false;
        }
        if (!GameCanvasBase.networkEnabled) {
            NetSender.sendStartMatch();
            GameCanvasBase.networkEnabled = true;
        }
    }
}
