/*
 * An Action that shows a message dialog saying the text message was not sent.
 */
package unnamed;

final class SendFailureNotice implements Action {

	SendFailureNotice(SmsPredictForm form) {
	}

	public final void execute() {
		 GameCanvasBase.showMessageDialog("Tin nhắn gửi không thành công.");
	}
}
