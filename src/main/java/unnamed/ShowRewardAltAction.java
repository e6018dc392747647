/*
 * Clears DailyGiftScreen.revealing, then requests reward info for the selected row. If rewards is
 * empty, elementAt(0) throws before the request is sent.
 */
package unnamed;

final class ShowRewardAltAction implements Action {
	private DailyRewardsScreen screen;

	ShowRewardAltAction(DailyRewardsScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		DailyGiftScreen.revealing = false;
		DailyRewardsScreen.rewards.elementAt(0);
		NetSender.requestRewardInfo(screen.selectedRow);
	}
}
