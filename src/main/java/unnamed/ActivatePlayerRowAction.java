/*
 * Action whose execute calls activateRow on the PlayerInfoScreen passed to its constructor.
 */
package unnamed;

final class ActivatePlayerRowAction implements Action {

    private PlayerInfoScreen screen;

    ActivatePlayerRowAction(PlayerInfoScreen playerInfoScreen) {
        screen = playerInfoScreen;
    }

    @Override
	public final void execute() {
        screen.activateRow();
    }
}
