package unnamed;

final class LogoutRetryAction implements Action {
	LogoutRetryAction(TeamListScreen2 owner) {
		this.owner = owner;
	}

	public final void onConfirm() {
		NetSender.sendTier(owner.selectedIndex12);
	}

	private TeamListScreen2 owner;
}
