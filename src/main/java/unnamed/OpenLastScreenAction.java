package unnamed;

/** Calls the contact who hands out the gifts. */
final class OpenLastScreenAction implements Action {
    private AddressChangeScreen screen;

    OpenLastScreenAction(AddressChangeScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        try {
            screen.callNumber(AddressChangeScreen.receiverAddress);
        } catch (Exception e) {
            System.out.println("calllllll");
        }
    }
}
