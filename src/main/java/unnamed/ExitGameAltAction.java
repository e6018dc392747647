package unnamed;

final class ExitGameAltAction
    implements Action
{
    public final void execute()
    {
        NetSender.requestTopScorers();
    }

    ExitGameAltAction(StatsScreen statsscreen)
    {
    }
}
