/*
 * Shows a new MainMenuScreen through ScreenManager.instance; the TeamListScreen argument is not
 * kept.
 */
package unnamed;

import main.ScreenManager;

final class TeamsBackAction implements Action {
    TeamsBackAction(final TeamListScreen screen) {
    }
    
    public final void execute() {
        ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
    }
}
