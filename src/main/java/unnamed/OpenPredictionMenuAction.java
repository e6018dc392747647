/*
 * Action shared by both SMS prediction screens: closes the dialog and switches to a new
 * PredictionMenuScreen.
 */
package unnamed;

final class OpenPredictionMenuAction implements Action {
   OpenPredictionMenuAction(PredictionSmsScreen screen) {
   }

   OpenPredictionMenuAction(SmsPredictionScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.dialogOpen = false;
      main.ScreenManager.instance.showScreen(new PredictionMenuScreen(), true, true);
   }
}
