package unnamed;

final class OpenNewScreenAction implements Action {
   OpenNewScreenAction(DailyGiftScreen screen) {
   }

   public final void run() {
      DailyGiftScreen.selected = false;
      main.ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
   }
}
