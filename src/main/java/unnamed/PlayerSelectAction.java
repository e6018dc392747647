/*
 * Requests player info for the squad entry at the screen's selected index, passing the squad
 * screen's shared flag.
 */
package unnamed;

final class PlayerSelectAction implements Action {
	private SquadScreen screen;

	PlayerSelectAction(SquadScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		NetSender.requestPlayerInfo(SquadScreen.flag,
				((ItemData) SquadScreen.teams.elementAt(screen.selectedEntry)).id);
	}
}
