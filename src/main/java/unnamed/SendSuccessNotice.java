/*
 * An Action that shows a message dialog congratulating the user on sending the prediction message.
 */
package unnamed;

final class SendSuccessNotice implements Action {

	SendSuccessNotice(SmsPredictForm form) {
	}

	public final void execute() {
		 GameCanvasBase.showMessageDialog("Chúc mừng bạn đã gửi tin nhắn dự đoán thành công.");
	}
}
