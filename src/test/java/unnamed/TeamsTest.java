package unnamed;

import static main.Phone.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main.ScreenManager;

/** "Danh sách đội bóng": the standings, a squad, a player, and the statistics tables. */
public class TeamsTest {

	private static void openStandings() throws Exception {
		openAs("an", 2);
		assertTrue(waitFor(() -> ScreenManager.currentScreen instanceof TeamListScreen && !GameCanvasBase.dialogOpen));
		pause(1000);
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
		assertTrue(showing(TeamStatsScreen.class));
		assertEquals("Pháp", TeamStatsScreen.teamName);
		assertEquals(3, TeamStatsScreen.teams.size());
		press(RIGHT_SOFT);
		assertTrue(showing(TeamListScreen.class));
		TeamStatsScreen.teamName = "";
		press(LEFT_SOFT);
		assertTrue(showing(TeamStatsScreen.class));
		assertEquals("Pháp", TeamStatsScreen.teamName);
	}

	@Test
	public void playerShowsTheProfileAndGoesBack() throws Exception {
		openStandings();
		press(FIRE);
		assertTrue(showing(TeamStatsScreen.class));
		press(FIRE);
		assertTrue(showing(TeamInfoScreen.class));
		assertEquals("Kylian Mbappé", TeamInfoScreen.selectedTeam.position);
		assertEquals(10, TeamInfoScreen.selectedTeam.shirtNumber);
		assertEquals(2, TeamInfoScreen.selectedTeam.goals);
		press(RIGHT_SOFT);
		assertTrue(showing(TeamStatsScreen.class));
	}

	@Test
	public void statisticsTablesCycleBackToTheFirst() throws Exception {
		openStandings();
		ServerConnection.getInstance().send(new Packet((byte) 8));
		assertTrue(showing(StatsScreen.class));
		press(FIRE);
		assertTrue(showing(RankingScreen2.class));
		assertEquals(2, ((ItemData) RankingScreen2.entries.elementAt(0)).goals);
		press(FIRE);
		assertTrue(showing(RankingScreen3.class));
		press(LEFT_SOFT);
		assertTrue(showing(ScoreboardScreen.class));
		press(FIRE);
		assertTrue(showing(TopDefenderList.class));
		assertEquals("Antonio Rüdiger", ((ItemData) TopDefenderList.entries.elementAt(0)).name);
		press(FIRE);
		assertTrue(showing(StatsScreen.class));
		press(RIGHT_SOFT);
		assertTrue(showing(TeamListScreen.class));
	}
}
