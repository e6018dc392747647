package unnamed;

final class GoBackAction implements Action {
	GoBackAction(FanRankScreen screen) {
	}

	public final void run() {
		NetSender.sendPing();
	}
}
