/*
 * Drives the account summary screen through the Phone helpers. Each test logs in afresh, opens
 * main menu entry 4, walks to a row and checks the static lists that the opened screen fills from
 * the server's data. openRow and backToSummary are the shared way in and out. The last test also
 * sets server.game fields to force a busy reply and watches which request types arrive.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.GameCanvas;
import main.ScreenManager;

/** "Bản thân": the account summary and the lists its rows open. */
public class AccountTest {

	/** Logs in if needed and opens the summary, then moves to a row and opens it (0 = the first row, "Lượt chơi"). */
	private static void openRow(String account, int row) throws Exception {
		// Entry 4 of the main menu is the summary; openAs first saves empty credentials, so each
		// call starts from a fresh login.
		openAs(account, 4);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof PlayerInfoScreen && !GameCanvasBase.dialogOpen));
		// Gives the summary time to settle before any keys move its selection.
		pause(600);
		// Row 8 is reached with a single UP from the first row instead of eight DOWNs; the mailbox
		// test relies on this.
		if (row == 8) {
			press(UP);
			pause(500);
		} else
			for (int i = 0; i < row; i++)
				press(DOWN);
		// Row 0 is only selected and not opened, so the summary stays on screen for tests that
		// read its figures.
		if (row > 0)
			press(FIRE);
	}

	private static void backToSummary() {
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof PlayerInfoScreen));
	}

	@Test
	public void summaryShowsTheAccountsFiguresAndGoesBack() throws Exception {
		openRow("an", 0);
		// The summary's first entry carries the account's own figures: its title is the account
		// name, and rank, number and subtitle come from the server's data for an.
		FanEntry entry = (FanEntry) PlayerInfoScreen.players.elementAt(0);
		assertEquals("an", entry.title);
		assertEquals(2, entry.rank);
		assertEquals(6, entry.number);
		assertEquals("1200", entry.subtitle);
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MainMenuScreen));
	}

	@Test
	public void fanRankingListsTheTeamsByFans() throws Exception {
		openRow("an", 2);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof FanRankScreen));
		FanEntry first = (FanEntry) FanRankScreen.fans.elementAt(0);
		assertEquals(0, first.teamIndex);
		assertEquals(1201, first.fanCount);
		// The fan ranking holds one entry per team, 16 in all, and the first is team 0 with 1201
		// fans.
		assertEquals(16, FanRankScreen.fans.size());
		backToSummary();
	}

	@Test
	public void seasonTopRanksTheAccountsByPoints() throws Exception {
		openRow("an", 3);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof TopSearchScreen));
		assertEquals("binh", ((FanEntry) TopSearchScreen.entries.elementAt(0)).name);
		assertEquals("an", ((FanEntry) TopSearchScreen.entries.elementAt(1)).name);
		TopSearchScreen top = (TopSearchScreen) ScreenManager.currentScreen;
		// With n entries, n - 1 DOWN presses move the selection from the first to the last entry.
		for (int i = 1; i < TopSearchScreen.entries.size(); i++)
			press(DOWN);
		frames(30);
		ListItem last = (ListItem) top.items.elementAt(TopSearchScreen.entries.size() - 1);
		assertEquals(TopSearchScreen.entries.size() - 1, top.selectedIndex);
		// Once scrolled, the last row must lie below the 45-pixel top band and above the bottom 43
		// pixels, so scrolling keeps the selection inside the visible list area.
		assertTrue(last.top - top.scrollY >= 45 && last.top + last.height - top.scrollY <= GameCanvas.screenHeight - 43);
		int height = GameCanvas.screenHeight;
		// Counts pure black pixels in the 20-pixel strip that starts 42 pixels above the bottom;
		// every pixel there, width times 20, must be black, so the list draws nothing past its
		// panel.
		assertEquals("nothing below the panel", GameCanvas.screenWidth * 20, count(paint(), 0, height - 42, GameCanvas.screenWidth, 20, true));
		backToSummary();
	}

	@Test
	public void roundTopPagesThroughTheRoundsAndWraps() throws Exception {
		openRow("an", 4);
		// The round list opens on index 1. RIGHT moves to 2, two LEFTs go back to 0, and one more
		// LEFT wraps round to 6.
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof RankingScreen && RankingScreen.roundIndex == 1));
		assertEquals(0, RankingScreen.results.size());
		press(RIGHT);
		assertTrue(waitFor(() -> RankingScreen.roundIndex == 2));
		press(LEFT);
		press(LEFT);
		assertTrue(waitFor(() -> RankingScreen.roundIndex == 0));
		assertEquals(2, RankingScreen.results.size());
		assertEquals(200, ((FanEntry) RankingScreen.results.elementAt(0)).points);
		press(LEFT);
		assertTrue(waitFor(() -> RankingScreen.roundIndex == 6));
		backToSummary();
	}

	@Test
	public void mailboxShowsTheTextOrSaysThereIsNone() throws Exception {
		// Row 8 opens the mailbox: an has a message there, while binh has none, and for binh a
		// dialog appears instead of the list.
		openRow("an", 8);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MailboxScreen));
		assertTrue(((Match) MailboxScreen.entries.elementAt(0)).info.startsWith("Chúc mừng"));
		backToSummary();
		openRow("binh", 8);
		assertTrue(waitFor(() -> GameCanvasBase.dialogOpen && DialogPainter.lines[0].equals("Chưa có thông tin")));
	}

	@Test
	public void busyMessageReloadsTheSummaryWhenClosed() throws Exception {
		openRow("an", 0);
		// Sets a busy text on the server, and the following FIRE on the third row brings it up as
		// a dialog.
		server.game.busy = "Hệ thống đang bận";
		press(DOWN);
		press(DOWN);
		press(FIRE);
		assertTrue(dialogSays("Hệ thống"));
		// Clearing received means that only requests sent after the dialog is closed can satisfy
		// the check below.
		server.game.received.clear();
		press(FIRE);
		assertTrue(received(37));
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof PlayerInfoScreen));
	}
}
