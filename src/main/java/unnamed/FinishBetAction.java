/*
 * Clears menuOpen, opens a new MainMenuScreen, then resets the inputLocked, InputField.active and
 * betPlaced flags; the constructor ignores its screen argument.
 */
package unnamed;

import main.ScreenManager;

final class FinishBetAction implements Action {

    FinishBetAction(RoundBetScreen screen) {
    }

    @Override
	public final void execute() {
        GameCanvasBase.menuOpen = false;
        ScreenManager.instance.showScreen(new MainMenuScreen(), true, true);
        GameCanvasBase.inputLocked = false;
        InputField.active = false;
        PacketHandler.betPlaced = false;
    }
}
