package unnamed;

final class AccountInfoAction implements Action {
	AccountInfoAction(AccountScreen screen) {}

	public final void execute() {
		Requests.requestAccountInfo();
	}
}
