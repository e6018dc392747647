package unnamed;

final class RestartAction implements Action {
	RestartAction(TopDefenderList list) {
	}

	public final void execute() {
		NetSender.requestTeamStatistics();
	}
}
