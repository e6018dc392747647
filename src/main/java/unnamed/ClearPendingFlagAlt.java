package unnamed;

final class ClearPendingFlagAlt implements Action {

	ClearPendingFlagAlt(ConfirmPredictionAction confirmPredictionAction) {
	}

	public final void execute() {
		 GameCanvasBase.dialogOpen = false;
	}
}
