package unnamed;

final class ResumeAction implements Action {
	ResumeAction(TopDefenderList list) {
	}

	public final void execute() {
		NetSender.requestTeamStatistics();
	}
}
