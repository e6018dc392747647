/*
 * Action that closes the menu and requests the squad of TeamListScreen.teams entry selectedIndex -
 * 1, so selectedIndex is 1-based; values below 1 or past the list make elementAt throw.
 */
package unnamed;

final class SelectItemTask implements Action
{
    private TeamListScreen teamScreen;
    
    SelectItemTask(final TeamListScreen screen) {
        this.teamScreen = screen;
    }
    
    public final void execute() {
        GameCanvasBase.menuOpen = false;
        NetSender.requestSquad(((OrderRecord)TeamListScreen.teams.elementAt(this.teamScreen.selectedIndex - 1)).id);
    }
}
