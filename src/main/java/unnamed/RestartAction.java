package unnamed;

final class RestartAction implements Action {
	RestartAction(TopDefenderList list) {
	}

	public final void run() {
		NetSender.sendPlayerReady();
	}
}
