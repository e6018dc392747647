/*
 * An Action whose execute clears the shared GameCanvasBase.dialogOpen flag; each constructor
 * ignores its argument.
 */
package unnamed;

final class ClearPendingFlag implements Action {

	ClearPendingFlag(ConfirmPredictionAction confirmPredictionAction) {
	}

	ClearPendingFlag(PredictionSendPrompt prompt) {
	}

	ClearPendingFlag(PredictionConfirmAction action) {
	}

	public final void execute() {
		 GameCanvasBase.dialogOpen = false;
	}
}
