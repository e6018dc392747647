/*
 * Executing asks NetSender for the shop with argument 1; constructor owners are ignored.
 */
package unnamed;

final class BackAction implements Action {

    BackAction(ShopItemScreen owner) {
    }

    BackAction(ShopScreen owner) {
    }

    public final void execute() {
        NetSender.requestShop(1);
    }
}
