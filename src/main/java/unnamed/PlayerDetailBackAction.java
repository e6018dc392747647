/*
 * Leaves player details by showing a newly built SquadScreen through the ScreenManager instance.
 */
package unnamed;

import main.ScreenManager;

final class PlayerDetailBackAction implements Action {
    PlayerDetailBackAction(PlayerDetailScreen screen) {

    }

    public final void execute() {
        ScreenManager.instance.showScreen(new SquadScreen(), true, true);
    }
}
