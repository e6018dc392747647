package unnamed;

final class PlayerSelectAction implements Action {
	private TeamStatsScreen screen;

	PlayerSelectAction(TeamStatsScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		NetSender.requestPlayerInfo(TeamStatsScreen.flag,
				((ItemData) TeamStatsScreen.teams.elementAt(screen.selectedEntry)).id);
	}
}
