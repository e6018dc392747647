/*
 * Closes the confirmation dialog and reopens the selected entry of the friend menu's parent.
 */
package unnamed;

final class RemoveFriendDismissAction implements Action {
	private RemoveFriendAction action;

	RemoveFriendDismissAction(RemoveFriendAction action) {
		this.action = action;
	}

	public final void execute() {
		GameCanvasBase.dialogOpen = false;
		action.screen.parent.openSelected();
	}
}
