package unnamed;

final class ResetAction implements Action {

    private FriendListScreen parent;

    ResetAction(FriendListScreen listScreenNew) {
        parent = listScreenNew;
    }

    public final void execute() {
        GameCanvasBase.menuOpen = false;
        NetSender.requestAccount();
    }
}
