/*
 * Carries out the choice highlighted on an options menu screen, switching on its selectedOption.
 * It opens another screen or sends a request. For option 2 it hands the display to a native form
 * for sending an SMS to a friend.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.MainMidlet;
import main.ScreenManager;

final class OptionsSelectAction implements Action {
    private OptionsMenuScreen owner;

    OptionsSelectAction(OptionsMenuScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        // Values outside 0 to 6 do nothing; case 6 falls through into the empty default.
        switch (this.owner.selectedOption) {
            case 0:
                ScreenManager.instance.showScreen(new IntroMenu(), true, true);
                return;
            case 1:
                NetSender.requestOtherGames();
                return;
            case 2:
                Form form = new Form("Send friends");
                // Both fields accept at most 50 characters; the SMS text is prefilled from
                // LoginScreen.title.
                TextField phoneField = new TextField("Phone number", "", 50, TextField.PHONENUMBER);
                form.append(phoneField);
                TextField smsField = new TextField("SMS", LoginScreen.title, 50, TextField.ANY);
                form.append(smsField);
                Command okCommand = new Command("Ok", Command.OK, 1);
                form.addCommand(okCommand);
                Command backCommand = new Command("Back", Command.BACK, 1);
                form.addCommand(backCommand);
                // SmsFormListener does the sending and returns the display to the game canvas.
                form.setCommandListener(new SmsFormListener(this, okCommand, phoneField, smsField, backCommand));
                Display.getDisplay(MainMidlet.instance).setCurrent(form);
                return;
            case 3:
                NetSender.requestProfile();
                return;
            case 4:
                NetSender.requestAvatar();
                return;
            case 5:
                NetSender.requestTopUpOptions();
                return;
            case 6:
                ScreenManager.instance.showScreen(new HotlineScreen(), true, true);
            default:
        }
    }
}
