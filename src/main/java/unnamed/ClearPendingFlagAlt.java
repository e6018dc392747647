/*
 * An Action that sets GameCanvasBase.dialogOpen to false when executed; the constructor arguments
 * are not kept.
 */
package unnamed;

final class ClearPendingFlagAlt implements Action {

	ClearPendingFlagAlt(ConfirmPredictionAction confirmPredictionAction) {
	}

	ClearPendingFlagAlt(PredictionSendPrompt prompt) {
	}

	ClearPendingFlagAlt(PredictionConfirmAction action) {
	}

	public final void execute() {
		 GameCanvasBase.dialogOpen = false;
	}
}
