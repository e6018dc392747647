/*
 * Shows a three-choice confirmation dialog. The yes choice and the unlabeled third choice both
 * reopen the parent's selected entry, while no only closes the dialog.
 */
package unnamed;

final class RemoveFriendAction implements Action {
	final FriendMenuAction screen;

	RemoveFriendAction(FriendMenuAction screen) {
		this.screen = screen;
	}

	public final void execute() {
		// Ask for confirmation before removing the friend
		GameCanvasBase.showDialog(
				"B\u1ea1n ch\u1eafc mu\u1ed1n x\u00f3a ng\u01b0\u1eddi n\u00e0y kh\u1ecfi danh s\u00e1ch b\u1ea1n b\u00e8 kh\u00f4ng ?",
				new MenuItem("C\u00f3", new RemoveFriendYesAction(this)),
				new MenuItem("Kh\u00f4ng", new RemoveFriendNoAction(this)),
				new MenuItem("", new RemoveFriendDismissAction(this)));
	}
}
