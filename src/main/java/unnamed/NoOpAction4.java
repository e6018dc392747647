/*
 * Action whose execute does nothing, and whose constructor ignores its argument.
 */
package unnamed;

final class NoOpAction4
    implements Action
{
    public final void execute()
    {
    }

    NoOpAction4(MatchListScreen matchlistscreen)
    {
    }
}
