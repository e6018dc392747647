package unnamed;

final class ItemConfirmAction implements Action {
	private DailyGiftScreen2 screen;

	ItemConfirmAction(DailyGiftScreen2 screen) {
		this.screen = screen;
	}

	public final void execute() {
		DailyGiftScreen.revealing = false;
		DailyGiftScreen2.rewards.elementAt(0);
		NetSender.requestRewardInfo(screen.selectedRow);
	}
}
