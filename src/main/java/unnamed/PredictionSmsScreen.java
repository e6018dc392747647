package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PredictionSmsScreen extends GameCanvasBase {
    int matchId;
    String teamName;
    String teamCode;
    InputField inputField;
    String matchInfo;
    private int panelWidth;
    private int textY;
    private int buttonY;
    private int lineY;
    private int leftX;
    private int rightX;
    private int leftTargetX;
    private int rightTargetX;
    /**
     * Row height is the regular font height plus six pixels; lineY adds two more.
     */
    private int headerHeight = TextRenderer.regular.getHeight() + 6;
    private int rightStartX;

    public PredictionSmsScreen(int matchId, String teamName, String teamCode, String matchInfo) {
        this.matchId = matchId;
        this.teamName = teamName;
        this.teamCode = teamCode;
        this.matchInfo = matchInfo;
        // Panel width is the screen width less 30, clamped to 70..99; a 176-pixel screen gives
        // 146, which is cut to 99.
        this.panelWidth = main.GameCanvas.screenWidth - 30;
        if (this.panelWidth < 70) {
            this.panelWidth = 70;
        }

        if (this.panelWidth > 99) {
            this.panelWidth = 99;
        }

        // Subtraction binds tighter than >>, so this is half the leftover width plus 29: for 176
        // and 99 that is 38+29=67. Both panels share this target, while leftX starts off the left
        // edge at -128 and rightX off the right edge at 304.
        this.leftTargetX = (main.GameCanvas.screenWidth - this.panelWidth >> 1) + 29;
        this.rightTargetX = (main.GameCanvas.screenWidth - this.panelWidth >> 1) + 29;
        this.leftX = -(this.panelWidth + 29);
        this.rightStartX = main.GameCanvas.screenWidth + (this.panelWidth + 29);
        this.rightX = this.rightStartX;
        // Narrow screens override the clamp with a fixed 80 and a 20-pixel offset: at 128 wide the
        // target is 24+20=44, leftX starts at -100 and rightX at 228.
        if (main.GameCanvas.screenWidth <= 128) {
            this.panelWidth = 80;
            this.leftTargetX = (main.GameCanvas.screenWidth - this.panelWidth >> 1) + 20;
            this.rightTargetX = (main.GameCanvas.screenWidth - this.panelWidth >> 1) + 20;
            this.leftX = -(this.panelWidth + 20);
            this.rightStartX = main.GameCanvas.screenWidth + (this.panelWidth + 20);
            this.rightX = this.rightStartX;
        }

        this.lineY = this.headerHeight + 2;
        // Rows hang off the vertical centre: at 208 pixels high, textY is 103 and buttonY is 129,
        // so the field sits at 133.
        this.textY = main.GameCanvas.screenHeight / 2 - 1;
        this.buttonY = main.GameCanvas.screenHeight / 2 + 25;
        this.inputField = new InputField("", 20, 1);
        this.inputField.setMode(100);
        // The field starts at the right panel's off-screen x, four pixels under buttonY, with
        // panelWidth and lineY as its remaining bounds values.
        this.inputField.setBounds(this.rightStartX, this.buttonY + 4, this.panelWidth, this.lineY);
        this.addItem(this.inputField);
        this.selectItem(this.inputField);
        this.centerCommand = new MenuItem("Đồng ý", new PredictionSendPrompt(this));
        this.leftCommand = new MenuItem("Quay lại", new OpenPredictionMenuAction(this));
    }

    public final void onMessage(String content, String number) {
        startSms(content, "sms://" + number, new PredictionSentAlert(this), new SendFailureAlertPrediction(this));
    }

    public final void paintAll(Graphics g) {
        String name = "D.đoán đ.bóng vô địch";
        String countLabel = "Bao nhiêu người dự đoán";
        g.setColor(16777215);
        // White body first, then a 31-pixel coloured header strip with the button bar image
        // anchored top-left, then one-pixel top and side edges 70 pixels tall.
        g.fillRect(4, 13, main.GameCanvas.screenWidth - 8, main.GameCanvas.screenHeight - 32);
        g.setColor(8653898);
        g.fillRect(4, 13, main.GameCanvas.screenWidth - 8, 31);
        g.drawImage(ImageCache.buttonBar, 4, 13, 20);
        g.setColor(15000804);
        g.fillRect(4, 13, main.GameCanvas.screenWidth - 8, 1);
        g.fillRect(4, 13, 1, 70);
        g.fillRect(4 + main.GameCanvas.screenWidth - 9, 13, 1, 70);
        // pageIndex is reset on every paint from ScreenManager.menuTop, before the inherited paint
        // that follows the text.
        this.pageIndex = main.ScreenManager.menuTop + 30;
        g.setColor(0);
        // wider screens get the unabbreviated labels
        if (main.GameCanvas.screenWidth > 208) {
            name = "Dự đoán đội bóng vô địch";
            countLabel = "Bao nhiêu người dự đoán giống bạn";
        }

        // Labels are centred horizontally at offsets from textY and buttonY, e.g. y 53, 73, 88 and
        // 113 on a 208-pixel-high screen; the small title line is fixed at y 19.
        TextRenderer.regular.drawString(g, "Nhắn tin dự đoán (5.000đ/tin)", main.GameCanvas.screenWidth / 2, this.textY - 50, 2);
        TextRenderer.regular.drawString(g, name, main.GameCanvas.screenWidth / 2, this.textY - 30, 2);
        TextRenderer.big.drawString(g, this.teamName, main.GameCanvas.screenWidth / 2, this.textY - 15, 2);
        TextRenderer.regular.drawString(g, countLabel, main.GameCanvas.screenWidth / 2, this.buttonY - 16, 2);
        TextRenderer.mini.drawString(g, "Dự đoán cùng Euro", main.GameCanvas.screenWidth / 2, 19, 2);
        // Inherited painting runs after all the labels, so it draws over them.
        super.paintAll(g);
    }

    public final void handleKeys(boolean[] p, boolean[] r, int[] keys) {
        // ease both panels halfway toward their targets each frame
        if (this.leftX != this.leftTargetX) {
            // The left step rounds up through the +1: going from -128 toward 67, x takes 98, 49,
            // 24, 12, 6, 3 and 2 to reach -30, 19, 43, 55, 61, 64 and 66, and then a gap of 1
            // halves to 0 and snaps to the target.
            if (this.leftTargetX - this.leftX >> 1 == 0) {
                this.leftX = this.leftTargetX;
            } else {
                this.leftX += this.leftTargetX - this.leftX + 1 >> 1;
            }
        }

        if (this.rightX != this.rightTargetX) {
            // The right gap is negative, and arithmetic shift rounds toward minus infinity, so
            // going from 304 toward 67 x takes 185, 126, 96, 81, 74, 70 and 68, and a gap of -1
            // gives a step of -1 that lands on the target exactly.
            if (this.rightTargetX - this.rightX >> 1 == 0) {
                this.rightX = this.rightTargetX;
            } else {
                this.rightX += this.rightTargetX - this.rightX >> 1;
            }
        }

        // Easing runs before the inherited key handling on every call, whether or not any key is
        // pressed.
        super.handleKeys(p, r, keys);
    }
}
