package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RegisterScreen extends Screen {
	public InputField accountField;
	public InputField passwordField;
	public InputField confirmField;
	private int leftStartX;
	private int rightStartX;
	private int fieldWidth;
	private int accountY;
	private int passwordY;
	private int fieldHeight;
	private int accountLabelX;
	private int passwordLabelX;
	private int confirmLabelX;
	private int leftTargetX;
	private int rightTargetX;
	private int lineHeight = Fonts.small.getHeight() + 6;
	private int logoY = -40;
	private int logoSpeed;
	private int bounceSpeed = 20;

	public RegisterScreen() {
		fieldWidth = main.Device.width - 30;
		if (fieldWidth < 70) {
			fieldWidth = 70;
		}
		if (fieldWidth > 99) {
			fieldWidth = 99;
		}
		leftTargetX = rightTargetX = (main.Device.width - fieldWidth >> 1) + 29;
		int startX = -(fieldWidth + 29);
		leftStartX = startX;
		accountLabelX = startX;
		confirmLabelX = startX;
		passwordLabelX = rightStartX = main.Device.width + (fieldWidth + 29);
		if (main.Device.width <= 128) {
			fieldWidth = 80;
			leftTargetX = rightTargetX = (main.Device.width - fieldWidth >> 1) + 20;
			int smallStartX = -(fieldWidth + 20);
			leftStartX = smallStartX;
			accountLabelX = smallStartX;
			confirmLabelX = smallStartX;
			passwordLabelX = rightStartX = main.Device.height + (fieldWidth + 20);
		}
		fieldHeight = lineHeight + 2;
		accountY = main.Device.height / 2 - lineHeight - 10;
		passwordY = main.Device.height / 2 - 5;
		accountField = new InputField("", 1000, 0);
		accountField.setStyle(0);
		accountField.setBounds(leftStartX, accountY, fieldWidth, fieldHeight);
		addField(accountField);
		setFocus(accountField);
		passwordField = new InputField("", 1000, 2);
		passwordField.setStyle(0);
		passwordField.setBounds(rightStartX, accountY + fieldHeight + 3, fieldWidth, fieldHeight);
		addField(passwordField);
		confirmField = new InputField("", 1000, 2);
		confirmField.setStyle(0);
		confirmField.setBounds(leftStartX, accountY + 2 * fieldHeight + 6, fieldWidth, fieldHeight);
		addField(confirmField);
		centerButton = new SoftButton("\u0110\u0103ng k\u00fd", new RegisterConfirmAction(this));
		if (leftButton == null) {
			leftButton = new SoftButton("Quay l\u1ea1i", new RegisterBackAction(this));
		}
	}

	public final void update(boolean[] pressed, boolean[] released, int[] pointer) {
		if (accountLabelX != leftTargetX) {
			if (leftTargetX - accountLabelX >> 1 == 0) {
				accountLabelX = leftTargetX;
			} else {
				accountLabelX += leftTargetX - accountLabelX + 1 >> 1;
			}
		}
		if (confirmLabelX != leftTargetX) {
			if (leftTargetX - confirmLabelX >> 1 == 0) {
				confirmLabelX = leftTargetX;
			} else {
				confirmLabelX += leftTargetX - confirmLabelX + 1 >> 1;
			}
		}
		if (passwordLabelX != rightTargetX) {
			if (rightTargetX - passwordLabelX >> 1 == 0) {
				passwordLabelX = rightTargetX;
			} else {
				passwordLabelX += rightTargetX - passwordLabelX >> 1;
			}
		}
		// Drop the logo in with a damped bounce
		logoY += logoSpeed;
		if (logoSpeed < 20) {
			logoSpeed += 2;
		}
		if (logoY >= main.Device.height / 2 - 40) {
			logoSpeed = (-bounceSpeed << 2) / 5;
			bounceSpeed = (bounceSpeed << 2) / 5;
			if (logoSpeed == 0) {
				logoY = main.Device.height / 2 - 40;
			}
		}
		Screen.tick();
		super.update(pressed, released, pointer);
	}

	public final void submitSms(String text, String number) {
		Screen.sendSms(text + " " + accountField.getText() + " " + passwordField.getText(),
				"sms://" + number, new RegisterSentAction(this), new RegisterFailedAction(this));
	}

	public final void paintContent(Graphics graphics) {
		if (main.Device.width > 208) {
			Fonts.bold.drawString(graphics, "T\u00e0i kho\u1ea3n:", accountLabelX - 10, accountY + 4, 1);
			Fonts.bold.drawString(graphics, "M\u1eadt kh\u1ea9u:", passwordLabelX - 10, passwordY + 4, 1);
			Fonts.bold.drawString(graphics, "Nh\u1eadp l\u1ea1i", accountLabelX - 10, passwordY + 22, 1);
			Fonts.bold.drawString(graphics, "m\u1eadt kh\u1ea9u:", accountLabelX - 10, passwordY + 22 + 14, 1);
		} else {
			Fonts.bold.drawString(graphics, "T.kho\u1ea3n:", accountLabelX - 10, accountY + 4, 1);
			Fonts.bold.drawString(graphics, "M.kh\u1ea9u:", passwordLabelX - 10, passwordY + 4, 1);
			Fonts.bold.drawString(graphics, "N.l\u1ea1i", accountLabelX - 10, passwordY + 22, 1);
			Fonts.bold.drawString(graphics, "m\u1eadt kh\u1ea9u:", accountLabelX - 10, passwordY + 22 + 14, 1);
		}
		graphics.drawImage(Images.logoImage, main.Device.width / 2, logoY, 33);
		super.paintContent(graphics);
	}
}
