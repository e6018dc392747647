package unnamed;

import main.ScreenManager;

final class ResetToMenuTaskC implements Action {
    ResetToMenuTaskC(final GiftScreen gift) {
    }
    
    public final void execute() {
    	GameCanvasBase.dialogOpen = false;
        DailyGiftScreen.revealing = false;
        ScreenManager.instance.showScreen(new DailyGiftScreen2(), true, true);
    }
}
