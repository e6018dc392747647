/*
 * Calls NetSender.requestShop(1) when run; the ShopFormScreen argument is not kept.
 */
package unnamed;

final class RedeemFormBackAction implements Action {
    RedeemFormBackAction(final ShopFormScreen shop) {
    }
    
    public final void execute() {
        NetSender.requestShop(1);
    }
}
