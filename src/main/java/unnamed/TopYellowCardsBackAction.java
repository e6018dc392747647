/*
 * Back action from the top yellow card list: executing it shows a newly built team list screen.
 */
package unnamed;

import main.ScreenManager;

final class TopYellowCardsBackAction implements Action {
    TopYellowCardsBackAction(final TopYellowCardList screen) {
    }
    
    public final void execute() {
        ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }
}
