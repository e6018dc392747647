package unnamed;

final class ExitGameAltAction
    implements Action
{
    public final void execute()
    {
        NetSender.sendUnready();
    }

    ExitGameAltAction(StatsScreen statsscreen)
    {
    }
}
