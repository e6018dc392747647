/*
 * Calls NetSender.requestAccount when executed; neither constructor keeps its screen argument.
 */
package unnamed;

final class GoBackAction implements Action {
	GoBackAction(FanRankScreen screen) {
	}

	GoBackAction(ShopListScreen screen) {
	}

	public final void execute() {
		NetSender.requestAccount();
	}
}
