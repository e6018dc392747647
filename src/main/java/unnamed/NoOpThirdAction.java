package unnamed;

final class NoOpThirdAction
    implements Action
{
    public final void perform()
    {
    }

    NoOpThirdAction(RankingScreen rankingscreen)
    {
    }
}
