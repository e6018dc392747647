package unnamed;

final class NoOpAction implements Action {

    NoOpAction(FriendListScreen listScreenNew) {
    }

    NoOpAction(TopSearchScreen topSearchScreen) {
    }

    NoOpAction(ShopScreen2 screen) {
    }

    public final void execute() {
    }
}
