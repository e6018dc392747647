package unnamed;

final class ContactDetailsAction implements Action {
	ContactDetailsAction(ContactScreen screen) {}

	public final void execute() {
		Requests.requestContact(((Contact) ContactScreen.contacts.elementAt(0)).id);
	}
}
