/*
 * Asks the server for account details; the screen argument is not kept.
 */
package unnamed;

final class AccountInfoAction implements Action {
	AccountInfoAction(SearchAccountScreen screen) {}

	public final void execute() {
		NetSender.requestAccount();
	}
}
