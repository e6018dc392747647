package unnamed;

final class ExitGameAltAction
    implements Action
{
    public final void perform()
    {
        NetSender.sendUnready();
    }

    ExitGameAltAction(StatsScreen statsscreen)
    {
    }
}
