/*
 * Action that shows a new TeamListScreen through ScreenManager, with two true flags; the
 * MatchListScreen argument is ignored.
 */
package unnamed;

final class OpenTeamListFromMatchesAction
    implements Action
{
    public final void execute()
    {
        main.ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }

    OpenTeamListFromMatchesAction(MatchListScreen matchlistscreen)
    {
    }
}
