package unnamed;

final class SelectPrevItemTask implements Action
{
    private TeamListScreen $screen;
    
    SelectPrevItemTask(final TeamListScreen screen) {
        this.$screen = screen;
    }
    
    public final void execute() {
        GameCanvasBase.menuOpen = false;
        NetSender.sendTarget(((OrderRecord)TeamListScreen.teams.elementAt(this.$screen.selectedIndex - 1)).id);
    }
}
