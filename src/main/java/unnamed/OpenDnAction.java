package unnamed;

import main.ScreenManager;

final class OpenDnAction implements Action {
    OpenDnAction(OptionsMenuScreen owner) {
    }

    OpenDnAction(GuideScreen owner) {
    }

    public final void execute() {
        ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
    }
}
