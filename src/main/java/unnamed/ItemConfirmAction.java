package unnamed;

final class ItemConfirmAction implements Action {
	private ItemShopScreen screen;

	ItemConfirmAction(ItemShopScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		DailyGiftScreen.revealing = false;
		ItemShopScreen.items.elementAt(0);
		Requests.buyItem(((byte[]) null)[screen.selectedIndex]);
	}
}
