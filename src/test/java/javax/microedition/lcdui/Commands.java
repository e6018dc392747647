package javax.microedition.lcdui;

/** Presses a command of an LCDUI screen, as the phone's soft keys would. */
public final class Commands {

	/**
	 * Fires every command with this label through the screen's listener; an unmatched label does
	 * nothing.
	 */
	public static void press(Displayable screen, String label) {
		for (int i = 0; i < screen.getCommands().size(); i++) {
			Command command = (Command) screen.getCommands().elementAt(i);
			if (command.getLabel().equals(label))
				screen.getCommandListener().commandAction(command, screen);
		}
	}
}
