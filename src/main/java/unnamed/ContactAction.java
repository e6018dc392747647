/*
 * Executing dials the phone number of the first shop item detail through the owning screen; any
 * exception, including from an empty list, only prints a console line.
 */
package unnamed;

final class ContactAction implements Action {
    private ShopItemScreen owner;

    ContactAction(ShopItemScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        try {
            this.owner.callPhone(((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).phoneNumber);
        } catch (Exception e) {
            System.out.println("calllllll");
        }
    }
}
