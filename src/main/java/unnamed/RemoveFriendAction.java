package unnamed;

final class RemoveFriendAction implements Action {
	final FriendProfileScreen screen;

	RemoveFriendAction(FriendProfileScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		// Ask for confirmation before removing the friend
		Screen.showDialog(
				"B\u1ea1n ch\u1eafc mu\u1ed1n x\u00f3a ng\u01b0\u1eddi n\u00e0y kh\u1ecfi danh s\u00e1ch b\u1ea1n b\u00e8 kh\u00f4ng ?",
				new SoftButton("C\u00f3", new RemoveFriendYesAction(this)),
				new SoftButton("Kh\u00f4ng", new RemoveFriendNoAction(this)),
				new SoftButton("", new RemoveFriendDismissAction(this)));
	}
}
