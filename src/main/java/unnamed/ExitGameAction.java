package unnamed;

final class ExitGameAction
    implements Action
{
    public final void perform()
    {
        NetSender.sendUnready();
    }

    ExitGameAction(StatsScreen statsscreen)
    {
    }
}
