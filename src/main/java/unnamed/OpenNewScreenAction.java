package unnamed;

final class OpenNewScreenAction implements Action {
   OpenNewScreenAction(DailyGiftScreen screen) {
   }

   public final void execute() {
      DailyGiftScreen.revealing = false;
      main.ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
   }
}
