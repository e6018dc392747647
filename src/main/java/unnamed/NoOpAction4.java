package unnamed;

final class NoOpAction4
    implements Action
{
    public final void perform()
    {
    }

    NoOpAction4(MatchListScreen matchlistscreen)
    {
    }
}
