package unnamed;

import main.ScreenManager;

final class ShowListTask implements Action {
    ShowListTask(final ScoreboardScreen screen) {
    }
    
    public final void execute() {
        ScreenManager.instance.showScreen(new TeamListScreen(), true, true);
    }
}
