/*
 * Closes the confirmation dialog and does nothing else; the action argument is not kept.
 */
package unnamed;

final class RemoveFriendNoAction implements Action {
	RemoveFriendNoAction(RemoveFriendAction action) {}

	public final void execute() {
		GameCanvasBase.dialogOpen = false;
	}
}
