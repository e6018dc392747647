/*
 * Resets ScoreScreen's round counter, shows a new BetResultScreen and unlocks input.
 */
package unnamed;

import main.ScreenManager;

final class ReturnAction implements Action {
    ReturnAction(ScoreScreen screen) {
    }

    public final void execute() {
        ScoreScreen.roundNumber = 0;
        ScreenManager.instance.showScreen(new BetResultScreen(), true, true);
        GameCanvasBase.inputLocked = false;
    }
}
