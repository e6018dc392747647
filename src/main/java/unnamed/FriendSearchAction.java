/*
 * Opens a new account search screen; the FriendMenuAction argument is not kept.
 */
package unnamed;

final class FriendSearchAction implements Action {
	FriendSearchAction(FriendMenuAction screen) {}

	public final void execute() {
		main.ScreenManager.instance.showScreen(new SearchAccountScreen(), true, true);
	}
}
