/*
 * Requests player info for the team at the screen's selected entry.
 */
package unnamed;

final class SelectItemAction implements Action {

    private SquadScreen screen;

    SelectItemAction(SquadScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // The selected entry must be a valid index into SquadScreen.teams.
        NetSender.requestPlayerInfo(SquadScreen.flag, ((ItemData) SquadScreen.teams.elementAt(this.screen.selectedEntry)).id);
    }
}
