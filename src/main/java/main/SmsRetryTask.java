/*
 * Action that passes the ScreenManager's stored registration SMS text and number to the current
 * screen's onMessage.
 */
package main;

import unnamed.Action;

final class SmsRetryTask implements Action
{
    private ScreenManager manager;
    
    SmsRetryTask(final ScreenManager manager) {
        this.manager = manager;
    }
    
	public final void execute() {
		ScreenManager.currentScreen.onMessage(this.manager.registerSmsText, this.manager.registerSmsNumber);
	}
}
