package unnamed;

final class ClearSelectionAction2 implements Action {
	private DailyGiftScreen2 screen;

	ClearSelectionAction2(DailyGiftScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		DailyGiftScreen.revealing = false;
		DailyGiftScreen2.rewards.elementAt(0);
		NetSender.requestRewardInfo(screen.selectedRow);
	}
}
