/*
 * Shows a message dialog reporting that sending a message failed; both constructors ignore their
 * owner.
 */
package unnamed;

final class MessageFailedAction implements Action {
	MessageFailedAction(PredictionMenuScreen owner) {
	}

	MessageFailedAction(RegisterScreen owner) {
	}

	public final void execute() {
		GameCanvasBase.showMessageDialog("Tin nhắn gửi không thành công.");
	}
}
