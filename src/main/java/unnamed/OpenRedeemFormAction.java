/*
 * Requests the redeem form for the first item in the shop screen's shared item details.
 */
package unnamed;

final class OpenRedeemFormAction implements Action {
	OpenRedeemFormAction(ShopItemScreen screen) {}

	public final void execute() {
		NetSender.requestRedeemForm(((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).id);
	}
}
