package unnamed;

import main.ScreenManager;

final class OpenDnAction implements Action {
    OpenDnAction(MainMenuScreen2 owner) {
    }

    OpenDnAction(GuideScreen owner) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
    }
}
