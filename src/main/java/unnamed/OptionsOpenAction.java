/*
 * Runs the options entry that is selected when execute is called: 0 opens the intro menu, 1, 3, 4
 * and 5 each send one server request, 2 opens a native SMS invite form, 6 shows the hotline
 * screen, and any other value does nothing.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.MainMidlet;

final class OptionsOpenAction implements Action {
	private OptionsMenuScreen menu;

	OptionsOpenAction(OptionsMenuScreen menu) {
		this.menu = menu;
	}

	public final void execute() {
		switch (menu.selectedOption) {
			case 0:
				main.ScreenManager.instance.showScreen(new IntroMenu(), true, true);
				return;
			case 1:
				NetSender.requestOtherGames();
				return;
			case 2: {
				// Form for inviting a friend by SMS
				Form form = new Form("Send friends");
				TextField numberField = new TextField("Phone number", "", 50, TextField.PHONENUMBER);
				form.append(numberField);
				// The message field is pre-filled with LoginScreen.title; both fields accept at
				// most 50 characters.
				TextField messageField = new TextField("SMS", LoginScreen.title, 50, TextField.ANY);
				form.append(messageField);
				Command okCommand = new Command("Ok", Command.OK, 1);
				form.addCommand(okCommand);
				Command backCommand = new Command("Back", Command.BACK, 1);
				form.addCommand(backCommand);
				form.setCommandListener(
						new InviteSmsListener(this, okCommand, numberField, messageField, backCommand));
				// setCurrent puts the form in place of the game canvas; InviteSmsListener receives
				// both commands and both fields for the steps that follow.
				Display.getDisplay(MainMidlet.instance).setCurrent(form);
				return;
			}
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
				main.ScreenManager.instance.showScreen(new HotlineScreen(), true, true);
				break;
			default:
				break;
		}
	}
}
