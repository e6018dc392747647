/*
 * Action that works on the prediction at the owner's currentIndex minus one. Kinds 0 and 1 pass
 * kind and id to NetSender.requestTeamPlayers, and kind 2 opens the SMS prediction screen with the
 * order's id and name. Any other kind only closes the menu.
 */
package unnamed;

import main.ScreenManager;

final class ItemSelectAltAction implements Action {
    private PredictionScreen owner;

    ItemSelectAltAction(PredictionScreen screen) {
        owner = screen;
    }

    public final void execute() {
        GameCanvasBase.menuOpen = false;
        OrderRecord order = (OrderRecord) PredictionScreen.predictions.elementAt(owner.currentIndex - 1);
        if ((owner.kind == 0) | (owner.kind == 1)) {
            NetSender.requestTeamPlayers(owner.kind, order.id);
        } else if (owner.kind == 2) {
            GameCanvasBase.dialogOpen = false;
            ScreenManager.instance.showScreen(new PredictionSmsScreen(order.id, order.name, owner.title, owner.subtitle), true, true);
        }
    }
}
