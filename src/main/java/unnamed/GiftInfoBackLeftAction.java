/*
 * Clears dialogOpen and DailyGiftScreen.revealing, then opens a newly built DailyRewardsScreen in
 * place of the gift info.
 */
package unnamed;

import main.ScreenManager;

final class GiftInfoBackLeftAction implements Action {
    GiftInfoBackLeftAction(final GiftInfoScreen giftScreen) {
    }
    
    public final void execute() {
    	GameCanvasBase.dialogOpen = false;
        DailyGiftScreen.revealing = false;
        ScreenManager.instance.showScreen(new DailyRewardsScreen(), true, true);
    }
}
