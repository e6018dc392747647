/*
 * Command handler for an SMS invite form. OK sends the message text to the entered number through
 * MainMidlet.sendSms and returns to the game canvas. Back switches the canvas to full-screen mode
 * and shows it again. The OptionsOpenAction argument is not kept.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import main.MainMidlet;

final class InviteSmsListener implements CommandListener {
	private final Command okCommand;
	private final TextField numberField;
	private final TextField messageField;
	private final Command backCommand;

	InviteSmsListener(OptionsOpenAction action, Command okCommand, TextField numberField, TextField messageField,
			Command backCommand) {
		this.okCommand = okCommand;
		this.numberField = numberField;
		this.messageField = messageField;
		this.backCommand = backCommand;
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == okCommand) {
			// Nothing happens while no number is entered
			if (!numberField.getString().equals("")) {
				MainMidlet.sendSms(messageField.getString(), "sms://" + numberField.getString());
				Display.getDisplay(MainMidlet.instance).setCurrent(MainMidlet.gameCanvas);
				return;
			}
		} else if (command == backCommand) {
			MainMidlet.gameCanvas.setFullScreenMode(true);
			Display.getDisplay(MainMidlet.instance).setCurrent(MainMidlet.gameCanvas);
		}
	}
}
