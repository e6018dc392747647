package unnamed;

final class FriendSearchAction implements Action {
	FriendSearchAction(FriendProfileScreen screen) {}

	public final void execute() {
		main.Game.screens.show(new FriendSearchScreen(), true, true);
	}
}
