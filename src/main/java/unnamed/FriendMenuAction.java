/*
 * Closes the open menu and shows a new one on the friend list screen. The new menu always offers
 * search, and adds a remove entry only when the friend list has entries. Both variants share the
 * select and close commands.
 */
package unnamed;

final class FriendMenuAction implements Action {

    final FriendListScreen parent;

    FriendMenuAction(FriendListScreen listScreenNew) {
        this.parent = listScreenNew;
    }

    public final void execute() {
        GameCanvasBase.menuOpen = false;
        // The remove action is offered only when there is a friend to remove.
        if (FriendListScreen.friends.size() > 0) {
            String[] labels = {"Tìm bạn", "Xóa khỏi danh sách"};
            Action[] actions;
            actions = new Action[2];
            actions[0] = new OpenFriendSearchAction(this);
            actions[1] = new RemoveFriendAction(this);
            this.parent.showMenu(labels, actions, this.parent.createLeftCommand("Chọn"), this.parent.createRightCommand("Đóng"), 2);
        } else {
            String[] labels = {"Tìm bạn"};
            Action[] actions;
            actions = new Action[1];
            actions[0] = new OpenFriendSearchAction(this);
            this.parent.showMenu(labels, actions, this.parent.createLeftCommand("Chọn"), this.parent.createRightCommand("Đóng"), 2);
        }
    }
}
