/*
 * Clears the canvas-wide menuOpen flag, then sends the account request, type 37, away from the
 * friend list.
 */
package unnamed;

final class FriendsBackAction implements Action {

    private FriendListScreen parent;

    FriendsBackAction(FriendListScreen listScreenNew) {
        parent = listScreenNew;
    }

    public final void execute() {
        GameCanvasBase.menuOpen = false;
        NetSender.requestAccount();
    }
}
