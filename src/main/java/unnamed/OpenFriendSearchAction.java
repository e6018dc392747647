/*
 * Opens a new SearchAccountScreen through the screen manager.
 */
package unnamed;

final class OpenFriendSearchAction implements Action {

    OpenFriendSearchAction(FriendMenuAction friendMenuAction) {
    }

    public final void execute() {
        main.ScreenManager.instance.showScreen(new SearchAccountScreen(), true, true);
    }
}
