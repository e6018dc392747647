/*
 * Action that ends the daily-gift reveal state and switches to a new main menu screen.
 */
package unnamed;

final class DailyGiftBackAction implements Action {
   DailyGiftBackAction(DailyGiftScreen screen) {
   }

   public final void execute() {
      DailyGiftScreen.revealing = false;
      main.ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
   }
}
