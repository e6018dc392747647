/*
 * Sets ScreenManager.fixturesViewMode to 1 first, then calls NetSender.requestFixtures().
 */
package unnamed;

import main.ScreenManager;

final class ShowGroupsAction implements Action {

    ShowGroupsAction(ViewModeMenuAction action) {
    }

    public final void execute() {
        ScreenManager.fixturesViewMode = 1;
        NetSender.requestFixtures();
    }
}
