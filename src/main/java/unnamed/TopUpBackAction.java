package unnamed;

import main.ScreenManager;

final class TopUpBackAction implements Action {

    TopUpBackAction(TopUpScreen topUpScreen) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new MainMenuScreen2(), true, true);
    }
}
