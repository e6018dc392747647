/*
 * Shows a new TeamListScreen through ScreenManager.instance, passing true for both flags.
 */
package unnamed;

final class SquadBackAction implements Action {

    SquadBackAction(SquadScreen screen) {
    }

    public final void execute() {
        main.ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }
}
