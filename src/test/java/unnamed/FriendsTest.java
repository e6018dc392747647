/*
 * Tests the friend list, reached as row 6 of the account summary. The tests run in name order
 * because adding and removing change the server's friend data for the tests that follow. an starts
 * with four friends shown three to a page. search opens the find screen from the list's menu and
 * types a name. c adds giang, which raises the count to five, and d removes one again.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import main.ScreenManager;

/** "Bạn bè": the friend list, finding and adding an account, removing a friend; each test goes on from the last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FriendsTest {

	private static void openFriends() throws Exception {
		openAs("an", 4);
		assertTrue(showing(PlayerInfoScreen.class));
		choose(6);
		assertTrue(showing(FriendListScreen.class));
	}

	private static void search(String name) throws Exception {
		openFriends();
		press(LEFT_SOFT);
		press(FIRE);
		assertTrue(showing(SearchAccountScreen.class));
		type(name);
		press(FIRE);
	}

	private static String friend(int row) {
		return ((FanEntry) FriendListScreen.friends.elementAt(row)).name;
	}

	@Test
	public void a_friendsArePagedWithWrapAround() throws Exception {
		openFriends();
		assertEquals(4, FriendListScreen.totalCount);
		assertEquals(3, FriendListScreen.friends.size());
		assertEquals("binh", friend(0));
		// Presses DOWN until the list turns to page 2, at most five times, waiting ten frames
		// after each press so the page change can be seen.
		for (int i = 0; i < 5 && FriendListScreen.page == 1; i++) {
			press(DOWN);
			frames(10);
		}
		assertTrue(showing(FriendListScreen.class) && waitFor(() -> FriendListScreen.page == 2));
		assertEquals("duong", friend(0));
		// DOWN on the last page wraps back to page 1 with three friends, and UP from there wraps
		// to page 2, which holds only the fourth friend.
		press(DOWN);
		assertTrue(waitFor(() -> FriendListScreen.page == 1 && FriendListScreen.friends.size() == 3));
		pause(1000);
		press(UP);
		assertTrue(waitFor(() -> FriendListScreen.page == 2 && FriendListScreen.friends.size() == 1));
		pause(1000);
		press(RIGHT_SOFT);
		assertTrue(showing(PlayerInfoScreen.class));
	}

	@Test
	public void ab_tappingTheMenusItemAtItsRightEndOpensIt() throws Exception {
		openFriends();
		press(LEFT_SOFT);
		// The menu is as wide as its widest label plus 2, and its top is three 21-pixel rows above
		// the bottom. The tap lands 2 pixels inside the right edge of the first item, 10 pixels
		// below the menu's top.
		int width = TextUtil.getWidth("Xóa khỏi danh sách") + 2;
		int menuTop = main.GameCanvas.screenHeight - 21 - 2 * 21;
		tap(main.GameCanvas.centerX + width / 2 + 2, menuTop + 10);
		assertTrue(showing(SearchAccountScreen.class));
	}

	@Test
	public void b_searchFindsTheAccountsOrSaysThereIsNone() throws Exception {
		// "d" matches two accounts and pageKey keeps the search text; "zz" matches none and brings
		// up a dialog instead.
		search("d");
		assertTrue(showing(ResultsScreen.class));
		assertEquals(2, ResultsScreen.searchResults.size());
		assertEquals("d", ResultsScreen.pageKey);
		search("zz");
		assertTrue(dialogSays("Tên tài khoản"));
	}

	@Test
	public void c_addingAnswersAddedAlreadyThereOrSelf() throws Exception {
		search("giang");
		assertTrue(showing(ResultsScreen.class));
		// FIRE on the result adds giang; LEFT_SOFT on the same result is then refused because
		// giang is already a friend, and adding oneself is refused too.
		press(FIRE);
		assertTrue(dialogSays("Đã thêm bạn"));
		press(FIRE);
		press(LEFT_SOFT);
		assertTrue(dialogSays("Người này đã có"));
		search("an");
		assertTrue(showing(ResultsScreen.class));
		assertEquals("an", ((FanEntry) ResultsScreen.searchResults.elementAt(0)).name);
		press(FIRE);
		assertTrue(dialogSays("Không thể thêm"));
		press(FIRE);
		press(RIGHT_SOFT);
		assertTrue(showing(FriendListScreen.class));
		// giang's addition raises the count from four to five.
		assertEquals(5, FriendListScreen.totalCount);
	}

	@Test
	public void d_removingTakesTheHighlightedFriendOffOnlyAfterYes() throws Exception {
		openFriends();
		// Remembers the highlighted friend's name so the test can check that it is gone after the
		// removal.
		String chosen = friend(ScreenManager.currentScreen.selectedIndex);
		press(LEFT_SOFT);
		press(DOWN);
		press(FIRE);
		assertTrue(dialogSays("Bạn chắc muốn xóa"));
		// RIGHT_SOFT answers no, so the count stays at 5; the second time LEFT_SOFT answers yes
		// and the count falls to 4.
		press(RIGHT_SOFT);
		pause(500);
		assertEquals(5, FriendListScreen.totalCount);
		press(LEFT_SOFT);
		press(DOWN);
		press(FIRE);
		press(LEFT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof FriendListScreen && FriendListScreen.totalCount == 4));
		for (int row = 0; row < FriendListScreen.friends.size(); row++)
			assertTrue(!chosen.equals(friend(row)));
	}
}
