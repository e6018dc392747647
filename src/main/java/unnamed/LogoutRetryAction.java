package unnamed;

final class LogoutRetryAction implements Action {
	LogoutRetryAction(TeamListScreen2 owner) {
		this.owner = owner;
	}

	public final void execute() {
		NetSender.requestPredictionCategory(owner.selectedTeamIndex);
	}

	private TeamListScreen2 owner;
}
