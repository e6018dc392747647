package unnamed;

final class ShowHelpAction
    implements Action
{
    public final void perform()
    {
        NetSender.sendPing();
    }

    ShowHelpAction(RankingScreen rankingscreen)
    {
    }
}
