package unnamed;

import main.ScreenManager;

final class OpenGameOverTask implements Action {
    OpenGameOverTask(final TeamListScreen screen) {
    }
    
    public final void execute() {
        ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
    }
}
