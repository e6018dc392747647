/*
 * Calls NetSender.requestTopScorers() when run; the StatsScreen argument is not kept.
 */
package unnamed;

final class ShowTopScorersAltAction
    implements Action
{
    public final void execute()
    {
        NetSender.requestTopScorers();
    }

    ShowTopScorersAltAction(StatsScreen statsscreen)
    {
    }
}
