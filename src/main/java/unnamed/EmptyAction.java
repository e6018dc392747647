/*
 * Action used for a toggle's select command; its execute does no work.
 */
package unnamed;

final class EmptyAction implements Action {
    EmptyAction(ToggleItem t) {
    }

    public final void execute() {
    }
}
