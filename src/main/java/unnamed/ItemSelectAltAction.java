package unnamed;

import main.ScreenManager;

final class ItemSelectAltAction implements Action {
    private PredictionScreen owner;

    ItemSelectAltAction(PredictionScreen screen) {
        owner = screen;
    }

    public final void execute() {
        GameCanvasBase.overlayActive = false;
        OrderRecord order = (OrderRecord) PredictionScreen.predictions.elementAt(owner.currentIndex - 1);
        if ((owner.kind == 0) | (owner.kind == 1)) {
            NetSender.sendOrderAction(owner.kind, order.orderId);
        } else if (owner.kind == 2) {
            GameCanvasBase.dialogOpen = false;
            ScreenManager.instance.showScreen(new PredictionSmsScreen(order.orderId, order.name, owner.title, owner.subtitle), true, true);
        }
    }
}
