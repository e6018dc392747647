package unnamed;

final class SelectItemTask implements Action
{
    private TeamListScreen $screen;
    
    SelectItemTask(final TeamListScreen screen) {
        this.$screen = screen;
    }
    
    public final void execute() {
        GameCanvasBase.menuOpen = false;
        NetSender.sendTarget(((OrderRecord)TeamListScreen.teams.elementAt(this.$screen.selectedIndex - 1)).id);
    }
}
