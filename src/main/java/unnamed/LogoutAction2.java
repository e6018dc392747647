package unnamed;

final class LogoutAction2 implements Action {
	LogoutAction2(TeamListScreen2 owner) {
		this.owner = owner;
	}

	public final void execute() {
		NetSender.requestPredictionCategory(owner.selectedTeamIndex);
	}

	private TeamListScreen2 owner;
}
