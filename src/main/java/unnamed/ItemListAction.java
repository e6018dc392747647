package unnamed;

final class ItemListAction implements Action {
	ItemListAction(ItemShopScreen screen) {}

	public final void execute() {
		DailyGiftScreen.revealing = false;
		main.Game.screens.show(new ItemListScreen(), true, true);
	}
}
