/*
 * openGift reaches the shop through main-menu entry 4, the player screen and its entry 7. It then
 * moves down to a gift row and opens it with LEFT_SOFT. item() reads the first detail entry of
 * whichever gift is shown. Purchases and redemptions stay on the server between tests, so the
 * checks on kind and stock rely on the name order. The calls list is searched for the tel: links
 * opened by d_ and f_.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import main.ScreenManager;

/** "Cửa hàng": browsing, buying, where to redeem, redeeming, calling; each test goes on from the last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShopTest {
	/**
	 * Created once when the class loads, so it covers every test of the class.
	 */
	private static final Vector calls = requests();

	/** Opens the shop as an account, then a gift of it (0 = none, 1..3 = the gift's row). */
	private static void openGift(String account, int gift) throws Exception {
		openAs(account, 4);
		assertTrue(showing(PlayerInfoScreen.class));
		choose(7);
		assertTrue(showing(ShopListScreen.class));
		if (gift == 0)
			return;
		// Row r is reached with r - 1 DOWN presses from the first row: gift 3 takes two.
		for (int i = 1; i < gift; i++)
			press(DOWN);
		press(LEFT_SOFT);
		assertTrue(showing(ShopItemScreen.class));
	}

	private static ShopItem item() {
		return (ShopItem) ShopItemScreen.itemDetails.elementAt(0);
	}

	@Test
	public void a_shopListsTheGiftsAndGoesBack() throws Exception {
		openGift("an", 0);
		assertEquals(3, ShopListScreen.shopItems.size());
		assertEquals(100, ((ShopItem) ShopListScreen.shopItems.elementAt(0)).coins);
		press(RIGHT_SOFT);
		assertTrue(showing(PlayerInfoScreen.class));
	}

	@Test
	public void ab_eachGiftsPriceShowsWhenItIsSelected() throws Exception {
		openGift("an", 0);
		GameCanvasBase shop = ScreenManager.currentScreen;
		for (int row = 0; row < ShopListScreen.shopItems.size(); row++) {
			if (row > 0)
				press(DOWN);
			// The y passed to count is the row's top, less the screen's scrollY, plus 35, so it
			// follows the row as the list scrolls. A row at top 120 with scrollY 40 is checked at
			// 115.
			frames(30);
			ListItem item = (ListItem) shop.items.elementAt(row);
			assertTrue("price of row " + row, count(paint(), 70, item.top + 35 - shop.scrollY, 80, 12, false) > 0);
		}
	}

	@Test
	public void b_giftShowsItsDetailsAndGoesBack() throws Exception {
		openGift("an", 1);
		assertEquals("Áo đấu Pháp", item().title);
		// b_ runs before c_, so the first gift is still unbought (kind -1); c_ ends with it at 0.
		assertEquals(-1, item().kind);
		assertEquals(5, item().quantity);
		press(RIGHT_SOFT);
		assertTrue(showing(ShopListScreen.class));
	}

	@Test
	public void c_buyingTakesThePriceOrIsRefused() throws Exception {
		// Two refusals come before the purchase. Gift 3 is too dear for "an". The account "hoa" is
		// refused and sent to UserInfoScreen. Finally "an" buys gift 1, confirming with LEFT_SOFT,
		// and its kind must become 0.
		openGift("an", 3);
		press(FIRE);
		press(LEFT_SOFT);
		assertTrue(dialogSays("Bạn không đủ"));
		openGift("hoa", 1);
		press(FIRE);
		press(LEFT_SOFT);
		assertTrue(dialogSays("Bạn chưa cập nhật"));
		press(FIRE);
		assertTrue(showing(UserInfoScreen.class));
		openGift("an", 1);
		press(FIRE);
		assertTrue(dialogSays("Bạn có chắc muốn mua"));
		press(LEFT_SOFT);
		assertTrue(dialogSays("Chúc mừng bạn đã mua"));
		press(FIRE);
		assertTrue(waitFor(() -> item().kind == 0));
	}

	@Test
	public void d_storesListWhereToRedeemAndCallTheContact() throws Exception {
		openGift("an", 1);
		// From the bought gift, LEFT_SOFT lists two stores. LEFT_SOFT there must open a tel: link
		// to the contact, and RIGHT_SOFT returns. The second gift has no stores, so the same key
		// gives a dialog instead.
		press(LEFT_SOFT);
		assertTrue(showing(StoreListScreen.class));
		assertEquals("Cửa hàng Thể Thao Việt", StoreListScreen.storeContactName);
		assertEquals(2, StoreListScreen.shopItems.size());
		press(LEFT_SOFT);
		assertTrue(opened(calls, "tel:0912000111"));
		press(RIGHT_SOFT);
		assertTrue(showing(ShopItemScreen.class));
		openGift("an", 2);
		press(LEFT_SOFT);
		assertTrue(dialogSays("Hiện tại chưa có cửa hàng"));
	}

	@Test
	public void e_redeemingNeedsTheSponsorsPassword() throws Exception {
		openGift("an", 1);
		assertEquals(0, item().kind);
		press(FIRE);
		assertTrue(showing(ShopFormScreen.class));
		press(FIRE);
		assertTrue(dialogSays("Chưa nhập mật khẩu"));
		press(FIRE);
		type("0000");
		press(FIRE);
		assertTrue(dialogSays("Mật khẩu nhà cung"));
		press(FIRE);
		// Four presses, one per character of "0000", before the right password is typed.
		for (int i = 0; i < 4; i++)
			press(RIGHT_SOFT);
		type("1234");
		press(FIRE);
		assertTrue(dialogSays("Bạn đã đổi thành công"));
		// Checked while the success dialog is still up; FIRE then answers it, and RIGHT_SOFT
		// returns to the list.
		assertTrue(ScreenManager.currentScreen instanceof ShopScreen);
		press(FIRE);
		press(RIGHT_SOFT);
		assertTrue(showing(ShopListScreen.class));
	}

	@Test
	public void f_giftOutOfStockCallsTheSponsor() throws Exception {
		openGift("an", 2);
		// For a gift that is not in stock, FIRE must open a tel: link to its sponsor rather than a
		// form.
		assertTrue(!item().inStock);
		press(FIRE);
		assertTrue(opened(calls, "tel:0913222333"));
	}
}
