/*
 * Same steps as GiftInfoBackAction: both static flags are cleared before a fresh
 * DailyRewardsScreen replaces the gift info.
 */
package unnamed;

import main.ScreenManager;

final class GiftInfoBackCenterAction implements Action {
    GiftInfoBackCenterAction(final GiftInfoScreen giftScreen) {
    }
    
    public final void execute() {
    	GameCanvasBase.dialogOpen = false;
        DailyGiftScreen.revealing = false;
        ScreenManager.instance.showScreen(new DailyRewardsScreen(), true, true);
    }
}
