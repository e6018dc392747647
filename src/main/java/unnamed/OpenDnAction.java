package unnamed;

import main.ScreenManager;

final class OpenDnAction implements Action {
    OpenDnAction(MainMenuScreen2 owner) {
    }

    public final void perform() {
        ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
    }
}
