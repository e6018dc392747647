/*
 * Handles the two commands of the send-to-friend SMS form built by OptionsSelectAction, returning
 * the display to the game canvas.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import main.MainMidlet;

final class SmsFormListener implements CommandListener {
    private final Command okCommand;
    private final TextField phoneField;
    private final TextField smsField;
    private final Command backCommand;

    SmsFormListener(OptionsSelectAction owner, Command okCommand, TextField phoneField, TextField smsField, Command backCommand) {
        this.okCommand = okCommand;
        this.phoneField = phoneField;
        this.smsField = smsField;
        this.backCommand = backCommand;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.okCommand) {
            if (!this.phoneField.getString().equals("")) {
                MainMidlet.sendSms(this.smsField.getString(), "sms://" + this.phoneField.getString());
                Display.getDisplay(MainMidlet.instance).setCurrent(MainMidlet.gameCanvas);
            }
        } else if (command == this.backCommand) {
            // Only the Back path turns full-screen mode back on before returning.
            MainMidlet.gameCanvas.setFullScreenMode(true);
            Display.getDisplay(MainMidlet.instance).setCurrent(MainMidlet.gameCanvas);
        }
    }
}
