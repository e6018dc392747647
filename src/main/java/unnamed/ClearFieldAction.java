/*
 * Action that clears the InputField it was constructed with whenever execute runs.
 */
package unnamed;

final class ClearFieldAction implements Action {
    private InputField input;

    ClearFieldAction(InputField input) {
        this.input = input;
    }

    public final void execute() {
        this.input.clear();
    }
}
