package unnamed;

import main.ScreenManager;

final class ActivateShopAction implements Action {

    ActivateShopAction(ViewModeMenuAction action) {
    }

    public final void execute() {
        ScreenManager.weekNumber = 1;
        NetSender.requestFixtures();
    }
}
