package unnamed;

final class ScreenResetAction implements Action {
	private Screen screen;

	ScreenResetAction(Screen screen) {
		this.screen = screen;
	}

	public final void execute() {
		main.Device.clearKeys();
		main.Device.clearPointer();
		main.Device.keyBuffer[0] = 0;
		screen.restart();
	}
}
