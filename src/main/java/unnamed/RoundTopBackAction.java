/*
 * Calls NetSender.requestAccount() when run; the RankingScreen argument is not kept.
 */
package unnamed;

final class RoundTopBackAction
    implements Action
{
    public final void execute()
    {
        NetSender.requestAccount();
    }

    RoundTopBackAction(RankingScreen rankingscreen)
    {
    }
}
