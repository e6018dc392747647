package unnamed;

final class ExitGameAction
    implements Action
{
    public final void execute()
    {
        NetSender.requestTopScorers();
    }

    ExitGameAction(StatsScreen statsscreen)
    {
    }
}
