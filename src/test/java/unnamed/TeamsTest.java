/*
 * Checks the team screens reached from main-menu entry 2: the standings, a team's squad and a
 * player's profile, the cycle of statistics tables, and the round's match list. openStandings
 * waits until TeamListScreen is current with no dialog open, then waits a further second.
 * openSquad steps the highlight down until the wanted team is under it, then opens that team with
 * FIRE.
 */
package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.ScreenManager;

/** "Danh sách đội bóng": the standings, a squad, a player, the statistics tables and the match list. */
public class TeamsTest {

	private static void openStandings() throws Exception {
		openAs("an", 2);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof TeamListScreen && !GameCanvasBase.dialogOpen));
		pause(1000);
	}

	/** Moves the standings' highlight down to a team (row n draws the team n - 1) and opens its squad. */
	private static void openSquad(String team) {
		// selectedIndex is one ahead of the team it draws, so index 3 shows teams[2]. The loop
		// stops after 20 presses, the size of the standings, so a team that is never found fails
		// at the wait below instead of looping forever.
		for (int i = 0; i < 20 && !team.equals(((OrderRecord) TeamListScreen.teams.elementAt(((TeamListScreen) ScreenManager.currentScreen).selectedIndex - 1)).name); i++)
			press(DOWN);
		press(FIRE);
		assertTrue(waitFor(() -> team.equals(SquadScreen.teamName) && ScreenManager.currentScreen instanceof SquadScreen));
	}

	@Test
	public void standingsListTheGroupsByPoints() throws Exception {
		openStandings();
		assertEquals(20, TeamListScreen.teams.size());
		OrderRecord leader = (OrderRecord) TeamListScreen.teams.elementAt(0);
		assertEquals("Pháp", leader.name);
		assertEquals(1, leader.won);
		assertEquals(3, leader.goalDiff);
		assertEquals(-1, ((OrderRecord) TeamListScreen.teams.elementAt(4)).id);
		press(RIGHT_SOFT);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof MainMenuScreen));
	}

	@Test
	public void fireAndChooseOpenTheHighlightedTeamsSquad() throws Exception {
		openStandings();
		press(FIRE);
		assertTrue(showing(SquadScreen.class));
		assertEquals("Pháp", SquadScreen.teamName);
		assertEquals(3, SquadScreen.teams.size());
		press(RIGHT_SOFT);
		assertTrue(showing(TeamListScreen.class));
		// teamName is cleared so that the check after LEFT_SOFT proves the squad was loaded again,
		// not left over.
		SquadScreen.teamName = "";
		press(LEFT_SOFT);
		assertTrue(showing(SquadScreen.class));
		assertEquals("Pháp", SquadScreen.teamName);
	}

	@Test
	public void playerShowsTheProfileAndGoesBack() throws Exception {
		openStandings();
		press(FIRE);
		assertTrue(showing(SquadScreen.class));
		press(FIRE);
		assertTrue(showing(PlayerDetailScreen.class));
		assertEquals("Kylian Mbappé", PlayerDetailScreen.selectedTeam.position);
		assertEquals(10, PlayerDetailScreen.selectedTeam.shirtNumber);
		assertEquals(2, PlayerDetailScreen.selectedTeam.goals);
		press(RIGHT_SOFT);
		assertTrue(showing(SquadScreen.class));
	}

	@Test
	public void anotherTeamsSquadOpensOnItsFirstRowAfterAProfile() throws Exception {
		openStandings();
		openSquad("Đức");
		// Two DOWNs select the third player. After the profile and back, index 2 must still be
		// selected, yet another team's squad opened afterwards must start at 0.
		press(DOWN);
		press(DOWN);
		press(LEFT_SOFT);
		assertTrue(showing(PlayerDetailScreen.class));
		press(RIGHT_SOFT);
		assertTrue(showing(SquadScreen.class));
		assertEquals(2, ((SquadScreen) ScreenManager.currentScreen).selectedEntry);
		press(RIGHT_SOFT);
		assertTrue(showing(TeamListScreen.class));
		openSquad("Croatia");
		assertEquals(2, SquadScreen.teams.size());
		assertEquals(0, ((SquadScreen) ScreenManager.currentScreen).selectedEntry);
	}

	@Test
	public void statisticsTablesCycleBackToTheFirst() throws Exception {
		openStandings();
		// RIGHT opens the statistics screen. FIRE or LEFT_SOFT then steps to the next table, and
		// FIRE after the red-card table comes back to StatsScreen.
		press(RIGHT);
		assertTrue(showing(StatsScreen.class));
		press(FIRE);
		assertTrue(showing(TopScorerList.class));
		assertEquals(2, ((ItemData) TopScorerList.entries.elementAt(0)).goals);
		press(FIRE);
		assertTrue(showing(TopAssistList.class));
		press(LEFT_SOFT);
		assertTrue(showing(TopYellowCardList.class));
		press(FIRE);
		assertTrue(showing(TopRedCardList.class));
		assertEquals("Antonio Rüdiger", ((ItemData) TopRedCardList.entries.elementAt(0)).name);
		press(FIRE);
		assertTrue(showing(StatsScreen.class));
		press(RIGHT_SOFT);
		assertTrue(showing(TeamListScreen.class));
	}

	@Test
	public void matchListShowsTheRoundAndGoesBack() throws Exception {
		openStandings();
		// LEFT opens the match list, which here holds the round's four matches.
		press(LEFT);
		assertTrue(showing(MatchListScreen.class));
		assertEquals(4, MatchListScreen.matches.size());
		assertEquals("Anh", ((Match) MatchListScreen.matches.elementAt(0)).homeName);
		press(RIGHT_SOFT);
		assertTrue(showing(TeamListScreen.class));
	}
}
