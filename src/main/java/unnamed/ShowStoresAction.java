/*
 * Executing requests stores for the id of the first shop item detail; the owner is ignored.
 */
package unnamed;

final class ShowStoresAction implements Action {

    ShowStoresAction(ShopItemScreen owner) {
    }

    public final void execute() {
        NetSender.requestStores(((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).id);
    }
}
