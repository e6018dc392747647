/*
 * Clears pressed and held key state and the last key code before closing the screen's menu, so no
 * stale press reaches the screen afterwards.
 */
package unnamed;

final class ScreenResetAction implements Action {
	private GameCanvasBase screen;

	ScreenResetAction(GameCanvasBase screen) {
		this.screen = screen;
	}

	public final void execute() {
		main.GameCanvas.clearKeyDown();
		main.GameCanvas.clearKeyHeld();
		main.GameCanvas.lastKeyCode[0] = 0;
		screen.closeMenu();
	}
}
