package unnamed;

final class NoopAction implements Action {

    NoopAction(TopSearchScreen topSearchScreen) {
    }

    public final void execute() {
    }
}
