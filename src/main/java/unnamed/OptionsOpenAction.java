package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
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
				TextField numberField = new TextField("Phone number", "", 50, 3);
				form.append(numberField);
				TextField messageField = new TextField("SMS", LoginScreen.title, 50, 0);
				form.append(messageField);
				Command okCommand = new Command("Ok", 4, 1);
				((Displayable) form).addCommand(okCommand);
				Command backCommand = new Command("Back", 2, 1);
				((Displayable) form).addCommand(backCommand);
				((Displayable) form).setCommandListener(
						new InviteSmsListener(this, okCommand, numberField, messageField, backCommand));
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
