/*
 * Shows a new TeamListScreen; both constructors ignore their argument, so either source behaves
 * the same.
 */
package unnamed;

import main.ScreenManager;

final class OpenTeamListAction implements Action {

    OpenTeamListAction(TopAssistList screen) {
    }

    OpenTeamListAction(StatsScreen statsscreen)
    {
    }

    @Override
	public final void execute() {
        ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }
}
