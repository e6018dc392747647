package unnamed;

final class NoOpAltAction
    implements Action
{
    public final void perform()
    {
    }

    NoOpAltAction(MatchListScreen matchlistscreen)
    {
    }
}
