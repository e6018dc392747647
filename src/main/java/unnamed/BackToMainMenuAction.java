/*
 * Shows a newly built MainMenuScreen through ScreenManager; the options menu and the guide screen
 * can each construct one.
 */
package unnamed;

import main.ScreenManager;

final class BackToMainMenuAction implements Action {
    BackToMainMenuAction(OptionsMenuScreen owner) {
    }

    BackToMainMenuAction(GuideScreen owner) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
    }
}
