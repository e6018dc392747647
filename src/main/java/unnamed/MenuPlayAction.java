/*
 * Reads the menu's selectedEntry when run and starts that entry: indexes 0 to 6 each send one
 * NetSender request, while any other index shows the options menu locally without contacting the
 * server.
 */
package unnamed;

import main.ScreenManager;

/** Opens the main menu entry under the cursor. */
final class MenuPlayAction implements Action {
    private MainMenuScreen owner;

    MenuPlayAction(MainMenuScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        switch (owner.selectedEntry) {
            case 0:
                NetSender.requestRoundBets();
                return;
            case 1:
                NetSender.requestPredictions();
                return;
            case 2:
                NetSender.requestTeams();
                return;
            case 3:
                // Mode 0 is stored before the request because requestFixtures writes
                // ScreenManager.fixturesViewMode into the packet.
                ScreenManager.fixturesViewMode = 0;
                NetSender.requestFixtures();
                return;
            case 4:
                NetSender.requestAccount();
                return;
            case 5:
                NetSender.requestDailyGift();
                return;
            case 6:
                NetSender.requestGuide();
                return;
            default:
                ScreenManager.instance.showScreen(new OptionsMenuScreen(), true, true);
        }
    }
}
