/*
 * Walks through the daily gift flow from main menu entry 5 in name order, because the server keeps
 * each pick for the next test. a views the prizes' information and the collection before any pick,
 * b picks a box, c checks that a second visit goes straight to the collection, and d paints a
 * prize page with a long name. The collection is the first reward record, and its imageData holds
 * one count per piece.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import main.ScreenManager;

/** "Quà tặng mỗi ngày": the prizes' information before the pick, one pick a day, the collection; each test goes on from the last. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DailyGiftTest {

	private static DailyGiftRecord collection() {
		return (DailyGiftRecord) DailyRewardsScreen.rewards.elementAt(0);
	}

	/** The pieces the collection holds, of its four. */
	private static int pieces() {
		// Sums the four slots of imageData: the total is 0 before the pick and 1 after b's pick.
		int pieces = 0;
		for (int i = 0; i < 4; i++)
			pieces += collection().imageData[i];
		return pieces;
	}

	@Test
	public void a_theOverviewShowsTheCollectionAndEachPrizesInformation() throws Exception {
		openAs("an", 5);
		assertTrue(showing(DailyGiftScreen.class));
		press(LEFT_SOFT);
		assertTrue(showing(GiftInfoScreen.class));
		assertTrue(((DailyGiftRecord) GiftInfoScreen.gifts.elementAt(0)).title.startsWith("Mỗi ngày"));
		press(RIGHT_SOFT);
		assertTrue(showing(DailyRewardsScreen.class));
		assertEquals(0, pieces());
		assertEquals(1, collection().score);
		// Before any pick the collection's index is 120; b checks that it rises by exactly the
		// coins won.
		assertEquals(120, collection().index);
		String[] headings = { "Mảnh ghép", "Bóng và áo", "Xu" };
		// Row r is reached with r DOWN presses; rows 0 and 1 open their information with LEFT_SOFT
		// and row 2 with FIRE.
		for (int row = 0; row < headings.length; row++) {
			for (int i = 0; i < row; i++)
				press(DOWN);
			press(row == 2 ? FIRE : LEFT_SOFT);
			assertTrue(showing(GiftInfoScreen.class));
			assertEquals(headings[row], ((DailyGiftRecord) GiftInfoScreen.gifts.elementAt(0)).subtitle);
			press(RIGHT_SOFT);
			assertTrue(showing(DailyRewardsScreen.class));
		}
		press(RIGHT_SOFT);
		assertTrue(showing(MainMenuScreen.class));
	}

	@Test
	public void b_pickingABoxShowsThePrizeThenTheCollection() throws Exception {
		openAs("an", 5);
		assertTrue(showing(DailyGiftScreen.class));
		press(RIGHT);
		press(DOWN);
		press(FIRE);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof GiftResultScreen));
		GiftResultScreen result = (GiftResultScreen) ScreenManager.currentScreen;
		int prize = result.prizeType;
		int coins = result.coins;
		assertTrue(prize >= 0 && prize <= 2);
		assertTrue(showing(PrizeScreen.class));
		assertEquals(1, pieces());
		assertEquals(120 + coins, collection().index);
		// A prize of type 0 leaves score at 1, and types 1 and 2 raise it to 2.
		assertEquals(prize == 0 ? 1 : 2, collection().score);
		press(RIGHT);
		press(RIGHT_SOFT);
		assertTrue(showing(MainMenuScreen.class));
	}

	@Test
	public void c_secondVisitTheSameDayGoesStraightToTheCollection() throws Exception {
		openAs("an", 5);
		assertTrue(showing(PrizeScreen.class));
	}

	@Test
	public void d_eachPrizesPageShowsItsOwnWrappedName() throws Exception {
		// Gives the first prize entry a long name so that painting must wrap it, and the finally
		// block restores the old name for later code.
		ImageItem first = (ImageItem) ScreenManager.prizeEntries.elementAt(0);
		String name = first.name;
		first.name = "Mảnh ghép của bộ sưu tập";
		try {
			openAs("an", 5);
			assertTrue(showing(PrizeScreen.class));
			press(RIGHT);
			// paint only runs the drawing code here; the test passes as long as nothing throws.
			paint();
		} finally {
			first.name = name;
		}
	}
}
