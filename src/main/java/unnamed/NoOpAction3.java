/*
 * An action whose execute does nothing; the screen argument is not kept.
 */
package unnamed;

final class NoOpAction3 implements Action {
	NoOpAction3(FanRankScreen screen) {
	}

	public final void execute() {
	}
}
