/*
 * Exercises the round bet screen. openBets logs in, opens main menu entry 0 and waits for the bet
 * screen, and stake types one amount per row. The tests check the confirmation and refusal
 * dialogs, and the weekly results reached from the account summary. The accounts differ in points
 * in the server's data: binh has 100, cuc none.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.ScreenManager;

/** "Chơi game": placing the round's bets, and the results of the weeks bet on. */
public class BetsTest {

	private static RoundBetScreen openBets(String account) throws Exception {
		openAs(account, 0);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof RoundBetScreen && !GameCanvasBase.dialogOpen));
		pause(800);
		return (RoundBetScreen) ScreenManager.currentScreen;
	}

	/**
	 * Types each amount into the current row and moves down between them but not after the last,
	 * so the selection ends on the last row that was typed.
	 */
	private static void stake(String... stakes) {
		for (int i = 0; i < stakes.length; i++) {
			type(stakes[i]);
			if (i < stakes.length - 1)
				press(DOWN);
		}
	}

	@Test
	public void betsUsingAllThePointsArePlacedAndShownReadOnly() throws Exception {
		openBets("binh");
		assertEquals(100, RoundBetScreen.totalPoints);
		assertEquals(4, RoundBetScreen.rows.size());
		// The four stakes add up to exactly the 100 points available, as the screen requires
		// before it accepts the bets.
		stake("40", "30", "20", "10");
		press(RIGHT);
		press(FIRE);
		assertTrue(dialogSays("Bạn có chắc chắn"));
		// LEFT_SOFT accepts the confirmation dialog that FIRE brought up.
		press(LEFT_SOFT);
		assertTrue(dialogSays("Bạn đã đặt cược thành công"));
		press(FIRE);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof RoundBetScreen && ((RoundBetScreen) ScreenManager.currentScreen).hasResults));
		assertEquals(1, ((Match) RoundBetScreen.rows.elementAt(3)).pick);
		// Logging in again shows that the placed bets are kept: the screen reopens with results
		// and with the first row's stake of 40.
		openBets("binh");
		assertTrue(((RoundBetScreen) ScreenManager.currentScreen).hasResults);
		assertEquals(40, ((Match) RoundBetScreen.rows.elementAt(0)).betAmount);
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MainMenuScreen));
	}

	@Test
	public void emptyStakeOrUnusedPointsAreRefused() throws Exception {
		openBets("an");
		stake("100");
		press(FIRE);
		assertTrue(dialogSays("Vui lòng đặt cược vào tất cả"));
		press(FIRE);
		for (int i = 0; i < 3; i++)
			press(RIGHT_SOFT);
		// These stakes do not use all of an's points, so FIRE is refused with the unused-points
		// message.
		stake("40", "30", "20");
		press(FIRE);
		assertTrue(dialogSays("Phải sử dụng hết điểm cược"));
	}

	@Test
	public void noPointsLeftLeadsToTopUp() throws Exception {
		openBets("cuc");
		// cuc has no points, so FIRE offers a top-up, and closing that dialog opens the top-up
		// screen.
		assertEquals(0, RoundBetScreen.totalPoints);
		press(FIRE);
		assertTrue(dialogSays("Bạn không có điểm cược"));
		press(FIRE);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof TopUpScreen));
	}

	@Test
	public void resultsListTheWeeksAndTheBetsOfOne() throws Exception {
		openAs("an", 4);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof PlayerInfoScreen && !GameCanvasBase.dialogOpen));
		pause(600);
		// Row 5 of the summary opens the bet results, one entry per week.
		choose(5);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof BetResultScreen && !GameCanvasBase.dialogOpen));
		FanEntry week = (FanEntry) BetResultScreen.results.elementAt(0);
		assertEquals(2, week.odds);
		assertEquals(1, week.wins);
		assertEquals(1, week.losses);
		assertEquals(120, week.amount);
		pause(600);
		// FIRE on the week lists its two bets: the first won 120 points, and the second has result
		// type 2.
		press(FIRE);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof ScoreScreen));
		assertEquals(2, ScoreScreen.entries.size());
		assertEquals(120, ((Match) ScoreScreen.entries.elementAt(0)).pointsWon);
		assertEquals(2, ((Match) ScoreScreen.entries.elementAt(1)).resultType);
		pause(600);
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof BetResultScreen));
	}
}
