package unnamed;

final class OpenMainMenuAction2 implements Action {
   OpenMainMenuAction2(PredictionSmsScreen screen) {
   }

   OpenMainMenuAction2(SmsPredictionScreen screen) {
   }

   public final void execute() {
      GameCanvasBase.dialogOpen = false;
      main.ScreenManager.instance.showScreen(new TeamListScreen2(), true, true);
   }
}
