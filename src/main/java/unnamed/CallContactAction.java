/*
 * Dials the phone number of the first entry in the shop screen's shared item details; any failure
 * only prints a console line.
 */
package unnamed;

final class CallContactAction implements Action {
	private ShopItemScreen screen;

	CallContactAction(ShopItemScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		try {
			screen.callPhone(((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).phoneNumber);
		} catch (Exception e) {
			System.out.println("calllllll");
		}
	}
}
