/*
 * Action that clears the shared GameCanvasBase.dialogOpen flag when executed, letting screens such
 * as ChoiceListScreen resume list navigation.
 */
package main;

import unnamed.Action;
import unnamed.GameCanvasBase;

final class FlagResetTask implements Action {
    FlagResetTask(final ScreenManager screenManager) {
    }
    
    public final void execute() {
    	GameCanvasBase.dialogOpen = false;
    }
}
