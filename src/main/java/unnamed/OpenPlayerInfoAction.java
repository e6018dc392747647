/*
 * Opens a new PlayerInfoScreen through ScreenManager; the MailboxScreen argument is not kept.
 */
package unnamed;

import main.ScreenManager;

final class OpenPlayerInfoAction implements Action {

    OpenPlayerInfoAction(MailboxScreen screen) {
    }

    @Override
	public final void execute() {
        ScreenManager.instance.showScreen(new PlayerInfoScreen(), true, true);
    }
}
