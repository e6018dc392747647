package unnamed;

final class OpenMainMenuAction2 implements Action {
   OpenMainMenuAction2(PredictionSmsScreen screen) {
   }

   public final void run() {
      GameCanvasBase.dialogOpen = false;
      main.ScreenManager.instance.showScreen(new TeamListScreen2(), true, true);
   }
}
