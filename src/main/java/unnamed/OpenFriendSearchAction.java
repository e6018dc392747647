package unnamed;

final class OpenFriendSearchAction implements Action {

    OpenFriendSearchAction(FriendMenuAction friendMenuAction) {
    }

    public final void perform() {
        main.ScreenManager.instance.showScreen(new SearchAccountScreen(), true, true);
    }
}
