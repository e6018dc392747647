package unnamed;

final class LogoutAction2 implements Action {
	LogoutAction2(TeamListScreen2 owner) {
		this.owner = owner;
	}

	public final void onConfirm() {
		NetSender.sendTier(owner.selectedIndex12);
	}

	private TeamListScreen2 owner;
}
