/*
 * Asks the store list screen to call its static contact number; any exception is caught and only
 * printed, so no Exception leaves execute.
 */
package unnamed;

/** Calls the contact who hands out the gifts. */
final class CallStoreContactAction implements Action {
    private StoreListScreen screen;

    CallStoreContactAction(StoreListScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        try {
            screen.callNumber(StoreListScreen.storeContactPhone);
        } catch (Exception e) {
            System.out.println("calllllll");
        }
    }
}
