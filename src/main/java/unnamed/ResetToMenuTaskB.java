package unnamed;

import main.ScreenManager;

final class ResetToMenuTaskB implements Action {
    ResetToMenuTaskB(final GiftScreen giftScreen) {
    }
    
    public final void execute() {
    	GameCanvasBase.dialogOpen = false;
        DailyGiftScreen.revealing = false;
        ScreenManager.instance.showScreen(new DailyGiftScreen2(), true, true);
    }
}
