package unnamed;

import main.ScreenManager;

final class ReturnToMainAction implements Action {
    ReturnToMainAction(IntroMenu owner) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new MainMenuScreen2(), true, true);
    }
}
