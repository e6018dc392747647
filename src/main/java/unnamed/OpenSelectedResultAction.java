/*
 * Forwards execute to openSelectedItem on the ResultsScreen passed to the constructor.
 */
package unnamed;

final class OpenSelectedResultAction implements Action {

    private ResultsScreen target;

    OpenSelectedResultAction(ResultsScreen resultsScreen) {
        target = resultsScreen;
    }

    @Override
    public final void execute() {
        target.openSelectedItem();
    }
}
