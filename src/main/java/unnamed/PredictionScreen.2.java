package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PredictionScreen extends Screen {
	InputField goalsField;
	InputField countField;
	private int goalsStartX;
	private int countStartX;
	private int fieldWidth;
	private int goalsY;
	private int countY;
	private int fieldHeight;
	private int goalsX;
	private int countX;
	private int goalsTargetX;
	private int countTargetX;
	private int lineHeight = Fonts.small.getHeight() + 6;
	String smsSyntax;
	String smsNumber;

	public PredictionScreen(String smsSyntax, String smsNumber) {
		this.smsSyntax = smsSyntax;
		this.smsNumber = smsNumber;
		fieldWidth = main.Device.width - 30;
		if (fieldWidth < 70) {
			fieldWidth = 70;
		}
		if (fieldWidth > 99) {
			fieldWidth = 99;
		}
		goalsTargetX = countTargetX = (main.Device.width - fieldWidth >> 1) + 29;
		goalsX = goalsStartX = -(fieldWidth + 29);
		countX = countStartX = main.Device.width + (fieldWidth + 29);
		if (main.Device.width <= 128) {
			fieldWidth = 80;
			goalsTargetX = countTargetX = (main.Device.width - fieldWidth >> 1) + 20;
			goalsX = goalsStartX = -(fieldWidth + 20);
			countX = countStartX = main.Device.height + (fieldWidth + 20);
		}
		fieldHeight = lineHeight + 2;
		goalsY = main.Device.height / 2 - 1;
		countY = main.Device.height / 2 + 25;
		goalsField = new InputField("", 20, 1);
		goalsField.setMaxValue(100);
		goalsField.setBounds(goalsStartX, goalsY - 14, fieldWidth, fieldHeight);
		addField(goalsField);
		setFocus(goalsField);
		countField = new InputField("", 20, 1);
		countField.setMaxValue(100);
		countField.setBounds(countStartX, countY + 4, fieldWidth, fieldHeight);
		addField(countField);
		centerButton = new SoftButton("\u0110\u1ed3ng \u00fd", new PredictionConfirmAction(this));
		leftButton = new SoftButton("Quay l\u1ea1i", new PredictionBackAction(this));
	}

	public final void submitSms(String text, String number) {
		Screen.sendSms(text, "sms://" + number, new PredictionSentAction(this), new PredictionFailedAction(this));
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(16777215);
		graphics.fillRect(4, 13, main.Device.width - 8, main.Device.height - 32);
		graphics.setColor(8653898);
		graphics.fillRect(4, 13, main.Device.width - 8, 31);
		graphics.drawImage(Images.headerImage, 4, 13, 20);
		graphics.setColor(15000804);
		graphics.fillRect(4, 13, main.Device.width - 8, 1);
		graphics.fillRect(4, 13, 1, 70);
		graphics.fillRect(4 + main.Device.width - 9, 13, 1, 70);
		contentTop = main.Game.headerHeight + 30;
		graphics.setColor(0);
		String goalsLabel = "S\u1ed1 b.th\u1eafng trong m\u00f9a gi\u1ea3i";
		String countLabel = "Bao nhi\u00eau ng\u01b0\u1eddi d\u1ef1 \u0111o\u00e1n";
		// Longer labels on wide screens
		if (main.Device.width > 208) {
			goalsLabel = "T\u1ed5ng s\u1ed1 b\u00e0n th\u1eafng trong m\u00f9a gi\u1ea3i";
			countLabel = "Bao nhi\u00eau ng\u01b0\u1eddi d\u1ef1 \u0111o\u00e1n gi\u1ed1ng b\u1ea1n";
		}
		Fonts.small.drawString(graphics, "Nh\u1eafn tin d\u1ef1 \u0111o\u00e1n (5.000\u0111/tin)", main.Device.width / 2,
				goalsY - 50, 2);
		Fonts.small.drawString(graphics, goalsLabel, main.Device.width / 2, goalsY - 30, 2);
		Fonts.small.drawString(graphics, countLabel, main.Device.width / 2, countY - 16, 2);
		Fonts.bold.drawString(graphics, "D\u1ef1 \u0111o\u00e1n c\u00f9ng Euro", main.Device.width / 2, 19, 2);
		super.paint(graphics);
	}

	public final void update(boolean[] pressed, boolean[] released, int[] pointer) {
		// Slide both fields towards their target positions
		if (goalsX != goalsTargetX) {
			if (goalsTargetX - goalsX >> 1 == 0) {
				goalsX = goalsTargetX;
			} else {
				goalsX += goalsTargetX - goalsX + 1 >> 1;
			}
		}
		if (countX != countTargetX) {
			if (countTargetX - countX >> 1 == 0) {
				countX = countTargetX;
			} else {
				countX += countTargetX - countX >> 1;
			}
		}
		super.update(pressed, released, pointer);
	}
}
