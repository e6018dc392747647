package unnamed;

final class PlayerSelectAction implements Action {
	private PlayerListScreen screen;

	PlayerSelectAction(PlayerListScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		Requests.requestPlayer(PlayerListScreen.listId,
				((PlayerEntry) PlayerListScreen.entries.elementAt(screen.selectedIndex)).id);
	}
}
