/*
 * Opens a new options menu screen; the IntroMenu passed in is not kept.
 */
package unnamed;

import main.ScreenManager;

final class ReturnToMainAction implements Action {
    ReturnToMainAction(IntroMenu owner) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new OptionsMenuScreen(), true, true);
    }
}
