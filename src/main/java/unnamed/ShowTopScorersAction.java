/*
 * Calls NetSender.requestTopScorers() when run; the StatsScreen argument is not kept.
 */
package unnamed;

final class ShowTopScorersAction
    implements Action
{
    public final void execute()
    {
        NetSender.requestTopScorers();
    }

    ShowTopScorersAction(StatsScreen statsscreen)
    {
    }
}
