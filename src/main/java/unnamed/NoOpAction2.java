/*
 * Action whose execute does nothing; its constructor ignores the screen passed in.
 */
package unnamed;

final class NoOpAction2 implements Action {
    NoOpAction2(GameDownloadScreen screen) {
    }

    public final void execute() {
    }
}
