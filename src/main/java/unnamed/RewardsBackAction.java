/*
 * Clears the gift reveal flag, so the next gift screen accepts cursor input, then opens the main
 * menu.
 */
package unnamed;

final class RewardsBackAction implements Action {
	RewardsBackAction(DailyRewardsScreen screen) {}

	public final void execute() {
		DailyGiftScreen.revealing = false;
		main.ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
	}
}
