/*
 * Resets the shared dialogOpen and revealing flags first, then shows a new DailyRewardsScreen, so
 * neither flag stays set there.
 */
package unnamed;

import main.ScreenManager;

final class GiftInfoBackAction implements Action {
    GiftInfoBackAction(final GiftInfoScreen gift) {
    }
    
    public final void execute() {
    	GameCanvasBase.dialogOpen = false;
        DailyGiftScreen.revealing = false;
        ScreenManager.instance.showScreen(new DailyRewardsScreen(), true, true);
    }
}
