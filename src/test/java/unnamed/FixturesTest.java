/*
 * Checks the fixtures screen opened from main menu entry 3: paging through the rounds, switching
 * to the group view through the menu, and opening a match's result and news. showsRound waits
 * until the view mode, round index and match count all match and no dialog is open, so each assert
 * runs only after the server's reply has been shown.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.ScreenManager;

/** "Lịch thi đấu": the fixtures, a match's result and its news. */
public class FixturesTest {

	/** Logs in and opens the fixtures of the current round. */
	private static void openFixtures() throws Exception {
		openAs("an", 3);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof BettingScreen && !GameCanvasBase.dialogOpen));
		pause(600);
	}

	private static boolean showsRound(int mode, int index, int matches) {
		return waitFor(() -> ScreenManager.fixturesViewMode == mode && BettingScreen.roundIndex == index
				&& BettingScreen.matches.size() == matches && !GameCanvasBase.dialogOpen);
	}

	@Test
	public void roundsPageLeftAndRightAndWrap() throws Exception {
		openFixtures();
		// The screen opens on round 1 with four matches. Round 2 has none, round 0 has four, and
		// LEFT from round 0 wraps to round 6.
		assertTrue(showsRound(0, 1, 4));
		press(RIGHT);
		assertTrue(showsRound(0, 2, 0));
		press(LEFT);
		press(LEFT);
		assertTrue(showsRound(0, 0, 4));
		press(LEFT);
		assertTrue(showsRound(0, 6, 0));
		press(RIGHT);
		assertTrue(showsRound(0, 0, 4));
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MainMenuScreen));
	}

	@Test
	public void menuSwitchesToGroupsAndBack() throws Exception {
		openFixtures();
		// LEFT_SOFT opens the menu and RIGHT_SOFT closes it. Opening it and pressing FIRE switches
		// to the group view (mode 1, index 0, two matches), and doing the same again returns to
		// round 1.
		press(LEFT_SOFT);
		assertTrue(GameCanvasBase.menuOpen);
		press(RIGHT_SOFT);
		assertTrue(!GameCanvasBase.menuOpen);
		press(LEFT_SOFT);
		press(FIRE);
		assertTrue(showsRound(1, 0, 2));
		press(LEFT_SOFT);
		press(FIRE);
		assertTrue(showsRound(0, 1, 4));
	}

	@Test
	public void matchShowsItsResultAndNews() throws Exception {
		openFixtures();
		// Round 0 is where the first match has a result, 2 to 1 against team 1 on 10/06, and news.
		press(LEFT);
		assertTrue(showsRound(0, 0, 4));
		press(FIRE);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MatchResultScreen && !GameCanvasBase.dialogOpen));
		Match match = (Match) MatchResultScreen.matchDetails.elementAt(0);
		assertEquals(1, match.awayTeam);
		assertEquals(2, match.homeScore);
		assertEquals(1, match.awayScore);
		assertEquals("10/06", match.date);
		pause(600);
		press(LEFT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MatchInfoScreen));
		assertTrue(((Match) MatchInfoScreen.matches.elementAt(0)).info.startsWith("Pháp thắng"));
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MatchResultScreen));
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof BettingScreen));
	}

	@Test
	public void matchWithoutNewsSaysSo() throws Exception {
		openFixtures();
		press(LEFT);
		assertTrue(showsRound(0, 0, 4));
		// The second match of round 0 has no news, so LEFT_SOFT brings up a dialog instead of the
		// news screen.
		press(DOWN);
		press(FIRE);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MatchResultScreen && !GameCanvasBase.dialogOpen));
		pause(600);
		press(LEFT_SOFT);
		assertTrue(dialogSays("Chưa có thông tin về"));
		GameCanvasBase screen = ScreenManager.currentScreen;
		// While the dialog is open, DOWN must leave the target position of the screen beneath it
		// unchanged.
		int row = screen.targetY;
		press(DOWN);
		assertEquals("the row stays under the dialog", row, screen.targetY);
	}
}
