package unnamed;

import main.ScreenManager;

final class OpenOrderAction implements Action {
    OpenOrderAction(PredictionScreen screen) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new TeamListScreen2(), true, true);
    }
}
