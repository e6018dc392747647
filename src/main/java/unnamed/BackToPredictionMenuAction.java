/*
 * Action that shows a newly built PredictionMenuScreen through ScreenManager when it is executed.
 */
package unnamed;

import main.ScreenManager;

final class BackToPredictionMenuAction implements Action {
    BackToPredictionMenuAction(PredictionScreen screen) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new PredictionMenuScreen(), true, true);
    }
}
