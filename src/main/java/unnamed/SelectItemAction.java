package unnamed;

final class SelectItemAction implements Action {

    private TeamStatsScreen screen;

    SelectItemAction(TeamStatsScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        NetSender.requestPlayerInfo(TeamStatsScreen.flag, ((ItemData) TeamStatsScreen.teams.elementAt(this.screen.selectedEntry)).id);
    }
}
