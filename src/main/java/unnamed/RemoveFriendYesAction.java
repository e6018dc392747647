/*
 * Closes the confirmation dialog and calls openSelected on the parent of the friend menu.
 */
package unnamed;

final class RemoveFriendYesAction implements Action {
	private RemoveFriendAction action;

	RemoveFriendYesAction(RemoveFriendAction action) {
		this.action = action;
	}

	public final void execute() {
		GameCanvasBase.dialogOpen = false;
		action.screen.parent.openSelected();
	}
}
