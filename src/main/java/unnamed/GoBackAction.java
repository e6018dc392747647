package unnamed;

final class GoBackAction implements Action {
	GoBackAction(FanRankScreen screen) {
	}

	GoBackAction(ShopScreen2 screen) {
	}

	public final void execute() {
		NetSender.requestAccount();
	}
}
