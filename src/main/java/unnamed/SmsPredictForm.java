/*
 * A screen for sending a prediction by SMS. It shows a fixed header, texts chosen by kind, the
 * predictionText and a question above a single input field that is added and selected at
 * construction. onMessage passes a message and a number to startSms, with notices for success and
 * failure. The constructor places two edges off-screen, one left and one right, and handleKeys
 * eases both to a shared centred x by halving the gap each tick.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

public final class SmsPredictForm extends GameCanvasBase {
    int kind;
    int matchId;
    String predictionText;
    String detail;
    String extraInfo;
    private int lineHeight;
    private int offscreenX;
    private int panelWidth;
    private int titleY;
    private int fieldY;
    private int fieldHeight;
    InputField inputField;
    private int currentLeft;
    private int currentRight;
    private int targetLeft;
    private int targetRight;

    public final void onMessage(String s, String smsTarget) {
        GameCanvasBase.startSms(s, "sms://" + smsTarget, new SendSuccessNotice(this), new SendFailureNotice(this));
    }

    public SmsPredictForm(int kind, int matchId, String predictionText, String detail, String extraInfo) {
        // Row height is the regular font height plus 6; the field is 2 pixels taller.
        this.lineHeight = TextRenderer.regular.getHeight() + 6;
        this.kind = kind;
        this.matchId = matchId;
        this.predictionText = predictionText;
        this.detail = detail;
        this.extraInfo = extraInfo;
        // Panel width is the screen width less 30, kept within 70..99. A 176-pixel screen gives
        // 99, a centred target of (77 >> 1) + 29 = 67, a left start of -128 and a right start of
        // 304.
        this.panelWidth = GameCanvas.screenWidth - 30;
        if (this.panelWidth < 70) {
            this.panelWidth = 70;
        }
        if (this.panelWidth > 99) {
            this.panelWidth = 99;
        }
        this.targetLeft = this.targetRight = (GameCanvas.screenWidth - this.panelWidth >> 1) + 29;
        this.currentLeft = -(this.panelWidth + 29);
        this.currentRight = this.offscreenX = GameCanvas.screenWidth + (this.panelWidth + 29);
        // Screens 128 pixels or narrower replace all of the above with an 80-pixel panel and a
        // 20-pixel offset; at 128 the target is 44 and the starts are -100 and 228.
        if (GameCanvas.screenWidth <= 128) {
            this.panelWidth = 80;
            this.targetLeft = this.targetRight = (GameCanvas.screenWidth - this.panelWidth >> 1) + 20;
            this.currentLeft = -(this.panelWidth + 20);
            this.currentRight = this.offscreenX = GameCanvas.screenWidth + (this.panelWidth + 20);
        }
        this.fieldHeight = this.lineHeight + 2;
        this.titleY = GameCanvas.screenHeight / 2 - 1;
        this.fieldY = GameCanvas.screenHeight / 2 + 25;
        this.inputField = new InputField("", 20, 1);
        this.inputField.setMode(100);
        // The field is placed at offscreenX, past the right edge.
        this.inputField.setBounds(this.offscreenX, this.fieldY + 4, this.panelWidth, this.fieldHeight);
        this.addItem(this.inputField);
        this.selectItem(this.inputField);
        this.centerCommand = new MenuItem("\u0110\u1ed3ng \u00fd", new ConfirmPredictionAction(this));
        this.leftCommand = new MenuItem("Quay l\u1ea1i", new ResetAndNavigate(this));
    }

    public final void paintAll(Graphics g) {
        g.setColor(16777215);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 32);
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        g.drawImage(ImageCache.buttonBar, 4, 13, 20);
        g.setColor(15000804);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(4, 13, 1, 70);
        g.fillRect(4 + GameCanvas.screenWidth - 9, 13, 1, 70);
        // pageIndex is reset from ScreenManager.menuTop on every paint.
        this.pageIndex = ScreenManager.menuTop + 30;
        g.setColor(0);
        String headingText = "";
        String questionText = "";
        // Any kind other than 0 or 1 leaves both texts empty; screens wider than 208 pixels get
        // the full wording.
        if (this.kind == 0) {
            headingText = "D.\u0111o\u00e1n c.th\u1ee7 xu\u1ea5t s\u1eafc";
            questionText = "Bao nhi\u00eau ng\u01b0\u1eddi d\u1ef1 \u0111o\u00e1n";
            if (GameCanvas.screenWidth > 208) {
                headingText = "D\u1ef1 \u0111o\u00e1n c\u1ea7u th\u1ee7 xu\u1ea5t s\u1eafc";
                questionText = "Bao nhi\u00eau ng\u01b0\u1eddi d\u1ef1 \u0111o\u00e1n gi\u1ed1ng b\u1ea1n";
            }
        } else if (this.kind == 1) {
            headingText = "D.\u0111o\u00e1n vua ph\u00e1 l\u01b0\u1edbi";
            questionText = "Bao nhi\u00eau ng\u01b0\u1eddi d\u1ef1 \u0111o\u00e1n";
            if (GameCanvas.screenWidth > 208) {
                headingText = "D\u1ef1 \u0111o\u00e1n vua ph\u00e1 l\u01b0\u1edbi";
                questionText = "Bao nhi\u00eau ng\u01b0\u1eddi d\u1ef1 \u0111o\u00e1n gi\u1ed1ng b\u1ea1n";
            }
        }
        TextRenderer.regular.drawString(g, "Nh\u1eafn tin d\u1ef1 \u0111o\u00e1n (5.000\u0111/tin)", GameCanvas.screenWidth / 2, this.titleY - 50, 2);
        TextRenderer.regular.drawString(g, headingText, GameCanvas.screenWidth / 2, this.titleY - 30, 2);
        TextRenderer.accent.drawString(g, this.predictionText, GameCanvas.screenWidth / 2, this.titleY - 15, 2);
        TextRenderer.regular.drawString(g, questionText, GameCanvas.screenWidth / 2, this.fieldY - 16, 2);
        TextRenderer.heading.drawString(g, "D\u1ef1 \u0111o\u00e1n c\u00f9ng Euro", GameCanvas.screenWidth / 2, 19, 2);
        super.paintAll(g);
    }

    public final void handleKeys(boolean[] pressed, boolean[] released, int[] codes) {
        if (this.currentLeft != this.targetLeft) {
            if (this.targetLeft - this.currentLeft >> 1 == 0) {
                this.currentLeft = this.targetLeft;
            } else {
                // Adding 1 before halving rounds the rightward step up. From -128 the left edge
                // reaches 67 in eight ticks, ending with a gap of 1 that the snap above closes.
                this.currentLeft += (this.targetLeft - this.currentLeft + 1 >> 1);
            }
        }
        if (this.currentRight != this.targetRight) {
            if (this.targetRight - this.currentRight >> 1 == 0) {
                this.currentRight = this.targetRight;
            } else {
                // The right edge halves with floor rounding; for a negative gap, -1 >> 1 is -1, so
                // from 304 it still reaches 67, in eight ticks.
                this.currentRight += (this.targetRight - this.currentRight >> 1);
            }
        }
        super.handleKeys(pressed, released, codes);
    }
}
