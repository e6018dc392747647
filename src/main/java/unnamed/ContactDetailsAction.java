package unnamed;

final class ContactDetailsAction implements Action {
	ContactDetailsAction(ShopItemScreen screen) {}

	public final void execute() {
		NetSender.requestRedeemForm(((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).id);
	}
}
