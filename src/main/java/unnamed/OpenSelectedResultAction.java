package unnamed;

final class OpenSelectedResultAction implements Action {

    private ResultsScreen target;

    OpenSelectedResultAction(ResultsScreen target1) {
        target = target1;
    }

    @Override
    public final void execute() {
        target.openSelectedItem();
    }
}
