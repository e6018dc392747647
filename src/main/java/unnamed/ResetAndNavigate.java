/*
 * An Action that clears both modal flags on GameCanvasBase, then shows a new PredictionMenuScreen
 * through ScreenManager.
 */
package unnamed;

import main.ScreenManager;

final class ResetAndNavigate implements Action {

	ResetAndNavigate(SmsPredictForm form) {
	}

	public final void execute() {
		 GameCanvasBase.menuOpen = false;
		 GameCanvasBase.dialogOpen = false;
		ScreenManager.instance.showScreen(new PredictionMenuScreen(), true, true);
	}
}
