package unnamed;

final class NoOpAction implements Action {

    NoOpAction(FriendListScreen listScreenNew) {
    }

    public final void perform() {
    }
}
