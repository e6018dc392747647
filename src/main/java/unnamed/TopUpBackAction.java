/*
 * Executing shows a new OptionsMenuScreen with both showScreen flags true; the owner is ignored.
 */
package unnamed;

import main.ScreenManager;

final class TopUpBackAction implements Action {

    TopUpBackAction(TopUpScreen topUpScreen) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new OptionsMenuScreen(), true, true);
    }
}
