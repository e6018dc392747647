/*
 * Action whose execute does nothing; the constructor ignores its ResultsScreen.
 */
package unnamed;

final class NoopResultsAction implements Action {

    NoopResultsAction(ResultsScreen screen) {
    }

    @Override
	public final void execute() {
    }
}
