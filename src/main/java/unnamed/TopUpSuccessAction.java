/*
 * Shows a dialog congratulating the user on a successful top-up; the owner is ignored.
 */
package unnamed;

final class TopUpSuccessAction implements Action {
	TopUpSuccessAction(PredictionMenuScreen owner) {
	}

	public final void execute() {
		GameCanvasBase.showMessageDialog("Chúc mừng bạn đã nạp tiền thành công.");
	}
}
