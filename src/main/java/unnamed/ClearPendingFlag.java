package unnamed;

final class ClearPendingFlag implements Action {

	ClearPendingFlag(ConfirmPredictionAction confirmPredictionAction) {
	}

	public final void execute() {
		 GameCanvasBase.dialogOpen = false;
	}
}
