package unnamed;

final class ShowHelpAction
    implements Action
{
    public final void execute()
    {
        NetSender.requestAccount();
    }

    ShowHelpAction(RankingScreen rankingscreen)
    {
    }
}
