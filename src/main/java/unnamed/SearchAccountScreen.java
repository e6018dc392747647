/*
 * Screen that asks for an account name to search for. Two banner images slide to their resting
 * places, a caption strip slides in from the left, and a single input field takes the name.
 * handleKeys advances these animations on each tick and then lets the base class handle input. The
 * left command runs BackToFriendsAction and the center command runs SearchAccountAction.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class SearchAccountScreen extends GameCanvasBase {

    private int panelStartX;
    private int fieldWidth;
    private int fieldHeight;
    private int panelCenterX;
    private int targetTopY;
    private int boxHeight;
    private int targetBottomY;
    private int bottomStep;
    private int topStep;
    private int fieldY;
    private int bottomY;
    private int topY;
    private int panelX;
    short focusIndex;
    InputField nameField;

    public SearchAccountScreen() {
        fieldHeight = 20;
        focusIndex = 1;
        name = "setname";
        targetTopY = GameCanvas.screenHeight / 2 - 40;
        targetBottomY = GameCanvas.screenHeight / 2 + GameCanvas.screenHeight / 4;
        bottomY = GameCanvas.screenHeight + 40;
        topY = -2;
        // Field width is the screen width minus 30, kept within 70 to 99. Screens 128 pixels wide
        // or less use 80 and a different centre.
        fieldWidth = GameCanvas.screenWidth - 30;
        if (fieldWidth < 70) {
            fieldWidth = 70;
        }
        if (fieldWidth > 99) {
            fieldWidth = 99;
        }
        panelCenterX = GameCanvas.screenWidth / 2;
        // The caption starts fully past the left edge; for example, width 99 puts it at -128.
        panelX = panelStartX = -(fieldWidth + 29);
        if (GameCanvas.screenWidth <= 128) {
            fieldWidth = 80;
            panelCenterX = (GameCanvas.screenWidth - fieldWidth >> 1) + 20;
            panelX = panelStartX = -(fieldWidth + 20);
        }
        boxHeight = fieldHeight + 2;
        // The field's top sits its own height plus 10 pixels above the centre line; the caption is
        // drawn 30 pixels below that top.
        fieldY = GameCanvas.screenHeight / 2 - fieldHeight - 10;
        nameField = new InputField("", 12, 0);
        nameField.setMode(100);
        nameField.setBounds(panelStartX, fieldY, fieldWidth, boxHeight);
        addItem(nameField);
        selectItem(nameField);
        leftCommand = new MenuItem("Quay lại", new BackToFriendsAction(this));
        centerCommand = new MenuItem("Tìm", new SearchAccountAction(this));
    }

    private static int abs(int i) {
        if (i < 0) {
            return -i;
        }
        return i;
    }

    public final void paintAll(Graphics g) {
        g.drawImage(ImageCache.bannerImages[0], GameCanvas.centerX, topY, 3);
        g.drawImage(ImageCache.bannerImages[1], GameCanvas.screenWidth / 2, bottomY, 17);
        g.setColor(14079702);
        // The strip's x is panelX minus panelCenterX, so it reaches x 0 and spans the full width
        // exactly when the slide ends.
        g.fillRect(panelX - panelCenterX, fieldY + 28, GameCanvas.screenWidth, 20);
        TextRenderer.regular.drawString(g, "Nhập tên tài khoản muốn tìm", panelX, fieldY + 30, 2);
        super.paintAll(g);
    }

    public final void handleKeys(boolean[] keysChanged, boolean[] keysState, int[] pendingKeys) {
        // Each banner moves by half its remaining distance while that half is at least 2, and
        // snaps once it is closer than 4 pixels. abs drops the sign, so the top banner only moves
        // down and the bottom one only up. On a 208-pixel screen the top banner goes -2, 31, 47,
        // 55, 59, 61, 64.
        topStep = abs((targetTopY - topY) / 2);
        bottomStep = abs((bottomY - targetBottomY) / 2);
        if (bottomStep / 2 > 0) {
            bottomY -= bottomStep;
        } else {
            bottomY = targetBottomY;
        }
        topStep = abs((targetTopY - topY) / 2);
        if (topStep / 2 > 0) {
            topY += topStep;
        } else {
            topY = targetTopY;
        }
        if (panelX != panelCenterX) {
            if (panelCenterX - panelX >> 1 == 0) {
                panelX = panelCenterX;
            } else {
                // Adding 1 before halving rounds the step up, so the slide moves at least one
                // pixel per tick until it snaps.
                panelX += panelCenterX - panelX + 1 >> 1;
            }
        }
        GameCanvasBase.tickDialog();
        super.handleKeys(keysChanged, keysState, pendingKeys);
    }
}
