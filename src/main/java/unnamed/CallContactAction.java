package unnamed;

final class CallContactAction implements Action {
	private ContactScreen screen;

	CallContactAction(ContactScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		try {
			screen.call(((Contact) ContactScreen.contacts.elementAt(0)).phone);
		} catch (Exception e) {
			System.out.println("calllllll");
		}
	}
}
