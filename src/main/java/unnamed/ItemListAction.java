package unnamed;

final class ItemListAction implements Action {
	ItemListAction(DailyGiftScreen2 screen) {}

	public final void execute() {
		DailyGiftScreen.revealing = false;
		main.ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
	}
}
