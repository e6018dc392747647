/*
 * Registration form with account, password and confirmation fields, whose labels slide in from
 * opposite sides while a banner drops from the top and bounces to rest. The constructor computes
 * the layout from the screen size and adds the fields. Each handleKeys tick eases the label x
 * positions and advances the bounce before the base class handles input. onMessage sends the
 * entered account and password by SMS, and paintOverlay draws the labels and banner before the
 * base overlay.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class RegisterScreen extends GameCanvasBase {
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
	private int lineHeight = TextRenderer.small.getHeight() + 6;
	private int logoY = -40;
	/**
	 * logoSpeed is the banner's current fall speed; bounceSpeed sets the next rebound and shrinks
	 * to 4/5 on each floor hit.
	 */
	private int logoSpeed;
	private int bounceSpeed = 20;

	public RegisterScreen() {
		// Field width is the screen width minus 30, clamped to 70..99; width 176 gives 99 and a
		// target x of ((176 - 99) >> 1) + 29 = 67.
		fieldWidth = main.GameCanvas.screenWidth - 30;
		if (fieldWidth < 70) {
			fieldWidth = 70;
		}
		if (fieldWidth > 99) {
			fieldWidth = 99;
		}
		leftTargetX = rightTargetX = (main.GameCanvas.screenWidth - fieldWidth >> 1) + 29;
		// Left-side elements start fully off the left edge, and the password label starts the same
		// distance off the right edge.
		int startX = -(fieldWidth + 29);
		leftStartX = startX;
		accountLabelX = startX;
		confirmLabelX = startX;
		passwordLabelX = rightStartX = main.GameCanvas.screenWidth + (fieldWidth + 29);
		// Screens 128 wide or less override this with an 80-pixel field and a 20-pixel margin;
		// width 128 gives a target of 44.
		if (main.GameCanvas.screenWidth <= 128) {
			fieldWidth = 80;
			leftTargetX = rightTargetX = (main.GameCanvas.screenWidth - fieldWidth >> 1) + 20;
			int smallStartX = -(fieldWidth + 20);
			leftStartX = smallStartX;
			accountLabelX = smallStartX;
			confirmLabelX = smallStartX;
			passwordLabelX = rightStartX = main.GameCanvas.screenWidth + (fieldWidth + 20);
		}
		fieldHeight = lineHeight + 2;
		// Fields stack downward from accountY with 3-pixel gaps; passwordY only positions the
		// labels.
		accountY = main.GameCanvas.screenHeight / 2 - lineHeight - 10;
		passwordY = main.GameCanvas.screenHeight / 2 - 5;
		accountField = new InputField("", 1000, 0);
		accountField.setMode(0);
		accountField.setBounds(leftStartX, accountY, fieldWidth, fieldHeight);
		addItem(accountField);
		selectItem(accountField);
		passwordField = new InputField("", 1000, 2);
		passwordField.setMode(0);
		passwordField.setBounds(rightStartX, accountY + fieldHeight + 3, fieldWidth, fieldHeight);
		addItem(passwordField);
		confirmField = new InputField("", 1000, 2);
		confirmField.setMode(0);
		confirmField.setBounds(leftStartX, accountY + 2 * fieldHeight + 6, fieldWidth, fieldHeight);
		addItem(confirmField);
		centerCommand = new MenuItem("\u0110\u0103ng k\u00fd", new RegisterConfirmAction(this));
		if (leftCommand == null) {
			leftCommand = new MenuItem("Quay l\u1ea1i", new RegisterBackAction(this));
		}
	}

	public final void handleKeys(boolean[] pressed, boolean[] released, int[] pointer) {
		if (accountLabelX != leftTargetX) {
			if (leftTargetX - accountLabelX >> 1 == 0) {
				accountLabelX = leftTargetX;
			} else {
				// Left labels move in with the half-step rounded up and snap once the gap is 1;
				// from -128 toward 67 they pass -30, 19, 43, 55, 61, 64, 66, 67.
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
				// The password label comes from the right, so the gap is negative and the floored
				// shift keeps at least a 1-pixel step until it lands exactly.
				passwordLabelX += rightTargetX - passwordLabelX >> 1;
			}
		}
		// Drop the logo in with a damped bounce
		logoY += logoSpeed;
		// Speed grows by 2 per tick up to a cap of 20.
		if (logoSpeed < 20) {
			logoSpeed += 2;
		}
		if (logoY >= main.GameCanvas.screenHeight / 2 - 40) {
			// On each floor hit the banner rebounds at -4/5 of bounceSpeed, so rebounds run 16,
			// 12, 9, 7, 5, 4, 3, 2, 1, 0. Once the rebound is 0, the banner is pinned to the floor
			// on every later tick.
			logoSpeed = (-bounceSpeed << 2) / 5;
			bounceSpeed = (bounceSpeed << 2) / 5;
			if (logoSpeed == 0) {
				logoY = main.GameCanvas.screenHeight / 2 - 40;
			}
		}
		GameCanvasBase.tickDialog();
		super.handleKeys(pressed, released, pointer);
	}

	public final void onMessage(String text, String number) {
		GameCanvasBase.startSms(text + " " + accountField.getText() + " " + passwordField.getText(),
				"sms://" + number, new RegisterSentAction(this), new MessageFailedAction(this));
	}

	public final void paintOverlay(Graphics graphics) {
		if (main.GameCanvas.screenWidth > 208) {
			TextRenderer.bold.drawString(graphics, "T\u00e0i kho\u1ea3n:", accountLabelX - 10, accountY + 4, 1);
			TextRenderer.bold.drawString(graphics, "M\u1eadt kh\u1ea9u:", passwordLabelX - 10, passwordY + 4, 1);
			TextRenderer.bold.drawString(graphics, "Nh\u1eadp l\u1ea1i", accountLabelX - 10, passwordY + 22, 1);
			TextRenderer.bold.drawString(graphics, "m\u1eadt kh\u1ea9u:", accountLabelX - 10, passwordY + 22 + 14, 1);
		} else {
			TextRenderer.bold.drawString(graphics, "T.kho\u1ea3n:", accountLabelX - 10, accountY + 4, 1);
			TextRenderer.bold.drawString(graphics, "M.kh\u1ea9u:", passwordLabelX - 10, passwordY + 4, 1);
			TextRenderer.bold.drawString(graphics, "N.l\u1ea1i", accountLabelX - 10, passwordY + 22, 1);
			TextRenderer.bold.drawString(graphics, "m\u1eadt kh\u1ea9u:", accountLabelX - 10, passwordY + 22 + 14, 1);
		}
		// Anchor 33 (HCENTER | BOTTOM) puts the banner's bottom center at logoY.
		graphics.drawImage(ImageCache.bannerImage, main.GameCanvas.screenWidth / 2, logoY, 33);
		super.paintOverlay(graphics);
	}
}
