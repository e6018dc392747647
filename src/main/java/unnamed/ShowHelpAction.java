package unnamed;

final class ShowHelpAction
    implements Action
{
    public final void execute()
    {
        NetSender.sendPing();
    }

    ShowHelpAction(RankingScreen rankingscreen)
    {
    }
}
