package unnamed;

final class OpenTeamListAction
    implements Action
{
    public final void perform()
    {
        main.instance.screenManager.showScreen(new TeamListScreen(), true, true);
    }

    OpenTeamListAction(StatsScreen statsscreen)
    {
    }
}
