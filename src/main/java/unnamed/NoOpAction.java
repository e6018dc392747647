/*
 * An action whose execute does nothing, usable from three screens.
 */
package unnamed;

final class NoOpAction implements Action {

    NoOpAction(FriendListScreen listScreenNew) {
    }

    NoOpAction(TopSearchScreen topSearchScreen) {
    }

    NoOpAction(ShopListScreen screen) {
    }

    public final void execute() {
    }
}
