package unnamed;

final class OpenTeamListFromMatchesAction
    implements Action
{
    public final void perform()
    {
        main.instance.screenManager.showScreen(new TeamListScreen(), true, true);
    }

    OpenTeamListFromMatchesAction(MatchListScreen matchlistscreen)
    {
    }
}
