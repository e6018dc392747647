/*
 * The results and account-search screens use this to request page 1 of the friend list.
 */
package unnamed;

final class BackToFriendsAction implements Action {

    BackToFriendsAction(ResultsScreen screen) {
    }

    BackToFriendsAction(SearchAccountScreen screen) {
    }

    @Override
	public final void execute() {
        NetSender.requestFriendList(1);
    }
}
