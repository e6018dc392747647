/*
 * Login form whose user and password fields start out filled from RecordStorage, with labels that
 * slide in from both sides and a banner that drops from above and bounces to rest. The constructor
 * derives the field width and slide targets from the screen size and places the fields and the
 * remember toggle off screen. Each tick, handleKeys advances the slides and the bounce, and
 * paintOverlay draws the labels and banner at the animated positions. The static infoText and
 * phoneNumber are shared with other code, such as HotlineScreen and callPhone.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import main.MainMidlet;

public final class LoginScreen extends GameCanvasBase {
    public static String infoText = "";
    public static String phoneNumber = "";
    public static String title = "";
    /**
     * Row pitch from the small font height plus 6 px; rowHeight and both field y values build on
     * it.
     */
    private int lineHeight = TextRenderer.smallText.getHeight() + 6;
    public InputField userField;
    public InputField passField;
    private ToggleItem rememberToggle;
    private int hiddenX;
    private int rightX;
    private int fieldWidth;
    private int userFieldY;
    private int passFieldY;
    private int rowHeight;
    private int labelLeftX;
    private int labelRightX;
    private int labelLeftX2;
    private int labelLeftTarget;
    private int labelRightTarget;
    private String savedUser = "";
    private String savedPass = "";
    private int imageY;
    private int imageVelocity;
    private int imageBounce;

    public LoginScreen() {
        // A missing record (null) keeps the empty default.
        String user = RecordStorage.load("user");
        String pass = RecordStorage.load("pass");
        if (user != null) {
            this.savedUser = user;
        }
        if (pass != null) {
            this.savedPass = pass;
        }
        // imageY is the banner's bottom edge (anchor 33 in paintOverlay); it starts 40 px above
        // the top, with a bounce strength of 20.
        this.imageY = -40;
        this.imageBounce = 20;
        LoginScreen self = this;
        // The field width is the screen width minus 30, held within 70..99; width 176 gives 99, a
        // target x of (77>>1)+29 = 67, a hidden x of -128 and a right start of 304.
        self.fieldWidth = main.GameCanvas.screenWidth - 30;
        if (self.fieldWidth < 70) {
            self.fieldWidth = 70;
        }
        if (self.fieldWidth > 99) {
            self.fieldWidth = 99;
        }
        self.labelLeftTarget = self.labelRightTarget = (main.GameCanvas.screenWidth - self.fieldWidth >> 1) + 29;
        int offscreenX = -(self.fieldWidth + 29);
        self.hiddenX = offscreenX;
        self.labelLeftX = offscreenX;
        self.labelLeftX2 = offscreenX;
        self.labelRightX = self.rightX = main.GameCanvas.screenWidth + (self.fieldWidth + 29);
        // Screens 128 px wide or less use a fixed 80 px field and a 20 px margin: width 128 gives
        // target 44, hidden x -100 and right start 228.
        if (main.GameCanvas.screenWidth <= 128) {
            self.fieldWidth = 80;
            self.labelLeftTarget = self.labelRightTarget = (main.GameCanvas.screenWidth - self.fieldWidth >> 1) + 20;
            int offscreenX2 = -(self.fieldWidth + 20);
            self.hiddenX = offscreenX2;
            self.labelLeftX = offscreenX2;
            self.labelLeftX2 = offscreenX2;
            self.labelRightX = self.rightX = main.GameCanvas.screenWidth + (self.fieldWidth + 20);
        }
        self.rowHeight = self.lineHeight + 2;
        self.userFieldY = main.GameCanvas.screenHeight / 2 - self.lineHeight - 10;
        self.passFieldY = main.GameCanvas.screenHeight / 2 - 5;
        this.userField = new InputField(this.savedUser, 1000, 0);
        this.userField.setMode(0);
        // The user field and the remember toggle start off the left edge, the password field off
        // the right.
        this.userField.setBounds(hiddenX, userFieldY, fieldWidth, rowHeight);
        addItem(this.userField);
        // Gives the user field the initial focus.
        selectItem(this.userField);
        this.passField = new InputField(this.savedPass, 1000, 2);
        this.passField.setMode(0);
        this.passField.setBounds(this.rightX, this.passFieldY, this.fieldWidth, this.rowHeight);
        addItem(this.passField);
        this.rememberToggle = new ToggleItem(" ", this.hiddenX, this.passFieldY + this.rowHeight + 8, 0);
        this.rememberToggle.layout();
        this.addItem(this.rememberToggle);
        this.centerCommand = new MenuItem(LocalizedStrings.getLogin(), new LoginSubmitAction(this));
        // Installs the MENU command only when no left command is set yet.
        if (this.leftCommand == null) {
            this.leftCommand = new MenuItem("MENU", new RegisterMenuAction(this));
        }
    }

    public final void paintOverlay(Graphics graphics) {
        // Taller screens get full labels, shorter ones abbreviated ones; each label is drawn 10 px
        // left of its animated x, so it slides with it.
        if (main.GameCanvas.screenHeight > 208) {
            TextRenderer.largeText.drawString(graphics, "Tài khoản", this.labelLeftX - 10, this.userFieldY + 2, 1);
            TextRenderer.largeText.drawString(graphics, "Mật khẩu", this.labelRightX - 10, this.passFieldY + 2, 1);
            TextRenderer.largeText.drawString(graphics, "Ghi nhớ ?", this.labelLeftX - 10, this.passFieldY + 25, 1);
        } else {
            TextRenderer.largeText.drawString(graphics, "T.khoản :", this.labelLeftX - 10, this.userFieldY + 2, 1);
            TextRenderer.largeText.drawString(graphics, "M.khẩu :", this.labelRightX - 10, this.passFieldY + 2, 1);
            TextRenderer.largeText.drawString(graphics, "Nhớ ?", this.labelLeftX - 10, this.passFieldY + 25, 1);
        }
        // Anchor 33 is HCENTER|BOTTOM, so the banner is centred horizontally and hangs above
        // imageY.
        graphics.drawImage(ImageCache.bannerImage, main.GameCanvas.screenWidth / 2, this.imageY, 33);
        // infoText sits at the top right on wide screens and 50 px above the bottom otherwise.
        if (main.GameCanvas.screenWidth > 208) {
            TextRenderer.largeText.drawString(graphics, infoText, main.GameCanvas.screenWidth - 10, 4, 1);
        } else {
            TextRenderer.largeText.drawString(graphics, infoText, main.GameCanvas.screenWidth - 10, main.GameCanvas.screenHeight - 50, 1);
        }
    }

    /**
     * Asks the platform to dial phoneNumber through a tel: URI; any exception is printed and
     * swallowed, so callers get no failure signal.
     */
    public static void callPhone() {
        String url = "tel:" + phoneNumber;
        try {
            ((MIDlet) MainMidlet.getInstance()).platformRequest(url);
            return;
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
            System.out.println("loi call");
            return;
        }
    }

    public final void handleKeys(boolean[] pressed, boolean[] released, int[] pointer) {
        LoginScreen self = this;
        // The left labels round the half step up with (diff+1)>>1 and snap once the plain half is
        // 0; going from -128 to 67, labelLeftX passes -30, 19, 43, 55, 61, 64, 66 and 67.
        if (labelLeftX != self.labelLeftTarget) {
            if (self.labelLeftTarget - self.labelLeftX >> 1 == 0) {
                self.labelLeftX = self.labelLeftTarget;
            } else {
                self.labelLeftX += self.labelLeftTarget - self.labelLeftX + 1 >> 1;
            }
        }
        if (self.labelLeftX2 != self.labelLeftTarget) {
            if (self.labelLeftTarget - self.labelLeftX2 >> 1 == 0) {
                self.labelLeftX2 = self.labelLeftTarget;
            } else {
                self.labelLeftX2 += self.labelLeftTarget - self.labelLeftX2 + 1 >> 1;
            }
        }
        // The right label uses a plain arithmetic shift; for negative distances -1>>1 is -1, so it
        // still reaches the target exactly.
        if (self.labelRightX != self.labelRightTarget) {
            if (self.labelRightTarget - self.labelRightX >> 1 == 0) {
                self.labelRightX = self.labelRightTarget;
            } else {
                self.labelRightX += self.labelRightTarget - self.labelRightX >> 1;
            }
        }
        // Gravity: the velocity grows by 2 per tick while it is below 20.
        imageY += imageVelocity;
        if (imageVelocity < 20) {
            imageVelocity += 2;
        }
        // At the rest line (half height minus 40) the banner rebounds at 4/5 of the bounce
        // strength, which also shrinks by 4/5 with integer division; from 20 the velocities are
        // -16, -12, -9, -7, -5, -4, -3, -2, -1 and then 0, which pins imageY to the rest line for
        // good.
        if (imageY >= main.GameCanvas.screenHeight / 2 - 40) {
            imageVelocity = (-imageBounce << 2) / 5;
            imageBounce = (imageBounce << 2) / 5;
            if (imageVelocity == 0) {
                imageY = main.GameCanvas.screenHeight / 2 - 40;
            }
        }
        GameCanvasBase.tickDialog();
        super.handleKeys(pressed, released, pointer);
    }
}
