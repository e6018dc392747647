/*
 * Action whose execute does nothing, and whose constructor ignores its argument.
 */
package unnamed;

final class NoOpAltAction
    implements Action
{
    public final void execute()
    {
    }

    NoOpAltAction(MatchListScreen matchlistscreen)
    {
    }
}
