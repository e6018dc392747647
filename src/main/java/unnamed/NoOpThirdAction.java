/*
 * Action whose execute does nothing, and whose constructor ignores its argument.
 */
package unnamed;

final class NoOpThirdAction
    implements Action
{
    public final void execute()
    {
    }

    NoOpThirdAction(RankingScreen rankingscreen)
    {
    }
}
