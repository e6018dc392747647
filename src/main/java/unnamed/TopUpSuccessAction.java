package unnamed;

final class TopUpSuccessAction implements Action {
	TopUpSuccessAction(TeamListScreen2 owner) {
	}

	public final void onConfirm() {
		GameCanvasBase.showMessageDialog("Chúc mừng bạn đã nạp tiền thành công.");
	}
}
