package unnamed;

final class SelectItemAction implements Action {

    private TeamStatsScreen screen;

    SelectItemAction(TeamStatsScreen screen) {
        this.screen = screen;
    }

    public final void perform() {
        NetSender.sendPairShort(TeamStatsScreen.flag, ((RankEntry) TeamStatsScreen.teams.elementAt(this.screen.selectedIndex19)).id);
    }
}
