/*
 * Builds a two-field form for an SMS prediction. The constructor sizes the fields from the screen
 * width, places one above the vertical middle and one below it, and selects the upper one.
 * paintAll draws the panel, the header and a prompt above each field before the base class paints.
 * handleKeys eases the goalsX and countX offsets toward a shared target. onMessage passes a text
 * and a number to the base class's SMS sending, together with this screen's two alerts.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SmsPredictionScreen extends GameCanvasBase {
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
	/**
	 * Text height plus padding; fieldHeight adds 2 more.
	 */
	private int lineHeight = TextRenderer.small.getHeight() + 6;
	String smsSyntax;
	String smsNumber;

	public SmsPredictionScreen(String smsSyntax, String smsNumber) {
		this.smsSyntax = smsSyntax;
		this.smsNumber = smsNumber;
		// Width is screenWidth - 30, clamped to 70..99. On a 176 px screen, 146 becomes 99.
		fieldWidth = main.GameCanvas.screenWidth - 30;
		if (fieldWidth < 70) {
			fieldWidth = 70;
		}
		if (fieldWidth > 99) {
			fieldWidth = 99;
		}
		// The target x centers the width and adds 29: (176 - 99) >> 1 = 38, plus 29 gives 67. The
		// start positions are -128 and 304, fully off each side.
		goalsTargetX = countTargetX = (main.GameCanvas.screenWidth - fieldWidth >> 1) + 29;
		goalsX = goalsStartX = -(fieldWidth + 29);
		countX = countStartX = main.GameCanvas.screenWidth + (fieldWidth + 29);
		// Screens 128 px wide or less override the clamp with width 80 and offset 20. At 128 px
		// the target is 44 and the starts are -100 and 228.
		if (main.GameCanvas.screenWidth <= 128) {
			fieldWidth = 80;
			goalsTargetX = countTargetX = (main.GameCanvas.screenWidth - fieldWidth >> 1) + 20;
			goalsX = goalsStartX = -(fieldWidth + 20);
			countX = countStartX = main.GameCanvas.screenWidth + (fieldWidth + 20);
		}
		fieldHeight = lineHeight + 2;
		// On a 208 px tall screen goalsY is 103 and countY is 129, so the fields sit at y 89 and
		// 133.
		goalsY = main.GameCanvas.screenHeight / 2 - 1;
		countY = main.GameCanvas.screenHeight / 2 + 25;
		goalsField = new InputField("", 20, 1);
		goalsField.setMode(100);
		// Bounds are set once here, at the start x.
		goalsField.setBounds(goalsStartX, goalsY - 14, fieldWidth, fieldHeight);
		addItem(goalsField);
		selectItem(goalsField);
		countField = new InputField("", 20, 1);
		countField.setMode(100);
		countField.setBounds(countStartX, countY + 4, fieldWidth, fieldHeight);
		addItem(countField);
		centerCommand = new MenuItem("\u0110\u1ed3ng \u00fd", new PredictionConfirmAction(this));
		leftCommand = new MenuItem("Quay l\u1ea1i", new OpenPredictionMenuAction(this));
	}

	public final void onMessage(String text, String number) {
		GameCanvasBase.startSms(text, "sms://" + number, new PredictionSentAlert(this), new SendFailureAlertSms(this));
	}

	public final void paintAll(Graphics graphics) {
		graphics.setColor(16777215);
		graphics.fillRect(4, 13, main.GameCanvas.screenWidth - 8, main.GameCanvas.screenHeight - 32);
		graphics.setColor(8653898);
		graphics.fillRect(4, 13, main.GameCanvas.screenWidth - 8, 31);
		graphics.drawImage(ImageCache.buttonBar, 4, 13, 20);
		graphics.setColor(15000804);
		graphics.fillRect(4, 13, main.GameCanvas.screenWidth - 8, 1);
		graphics.fillRect(4, 13, 1, 70);
		graphics.fillRect(4 + main.GameCanvas.screenWidth - 9, 13, 1, 70);
		// pageIndex is recomputed from ScreenManager.menuTop on every paint.
		pageIndex = main.ScreenManager.menuTop + 30;
		graphics.setColor(0);
		String goalsLabel = "S\u1ed1 b.th\u1eafng trong m\u00f9a gi\u1ea3i";
		String countLabel = "Bao nhi\u00eau ng\u01b0\u1eddi d\u1ef1 \u0111o\u00e1n";
		// Longer labels on wide screens
		if (main.GameCanvas.screenWidth > 208) {
			goalsLabel = "T\u1ed5ng s\u1ed1 b\u00e0n th\u1eafng trong m\u00f9a gi\u1ea3i";
			countLabel = "Bao nhi\u00eau ng\u01b0\u1eddi d\u1ef1 \u0111o\u00e1n gi\u1ed1ng b\u1ea1n";
		}
		// Text lines are placed relative to the fields: the headline at goalsY - 50, the goals
		// prompt at goalsY - 30 and the count prompt at countY - 16, each above its field.
		TextRenderer.small.drawString(graphics, "Nh\u1eafn tin d\u1ef1 \u0111o\u00e1n (5.000\u0111/tin)", main.GameCanvas.screenWidth / 2,
				goalsY - 50, 2);
		TextRenderer.small.drawString(graphics, goalsLabel, main.GameCanvas.screenWidth / 2, goalsY - 30, 2);
		TextRenderer.small.drawString(graphics, countLabel, main.GameCanvas.screenWidth / 2, countY - 16, 2);
		TextRenderer.bold.drawString(graphics, "D\u1ef1 \u0111o\u00e1n c\u00f9ng Euro", main.GameCanvas.screenWidth / 2, 19, 2);
		super.paintAll(graphics);
	}

	public final void handleKeys(boolean[] pressed, boolean[] released, int[] pointer) {
		// Slide both fields towards their target positions
		if (goalsX != goalsTargetX) {
			if (goalsTargetX - goalsX >> 1 == 0) {
				goalsX = goalsTargetX;
			} else {
				// Adding 1 before the shift rounds the positive gap up. goalsX going from -128
				// toward 67 runs -30, 19, 43, 55, 61, 64, 66, then snaps when the gap is 1.
				goalsX += goalsTargetX - goalsX + 1 >> 1;
			}
		}
		if (countX != countTargetX) {
			if (countTargetX - countX >> 1 == 0) {
				countX = countTargetX;
			} else {
				// Here the gap is negative and rounds down, so the step never reaches 0 and the
				// value walks to the target: 304 gives 185, 126, 96, 81, 74, 70, 68, 67.
				countX += countTargetX - countX >> 1;
			}
		}
		super.handleKeys(pressed, released, pointer);
	}
}
