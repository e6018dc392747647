package unnamed;

final class ExitGameAction
    implements Action
{
    public final void execute()
    {
        NetSender.sendUnready();
    }

    ExitGameAction(StatsScreen statsscreen)
    {
    }
}
