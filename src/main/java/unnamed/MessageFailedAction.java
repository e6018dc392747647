package unnamed;

final class MessageFailedAction implements Action {
	MessageFailedAction(TeamListScreen2 owner) {
	}

	public final void onConfirm() {
		GameCanvasBase.showMessageDialog("Tin nhắn gửi không thành công.");
	}
}
