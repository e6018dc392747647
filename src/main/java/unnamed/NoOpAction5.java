/*
 * An Action whose execute does nothing; the StoreListScreen argument is ignored.
 */
package unnamed;

final class NoOpAction5 implements Action {

	NoOpAction5(StoreListScreen address) {
	}

	public final void execute() {
	}
}
