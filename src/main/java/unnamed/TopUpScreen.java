/*
 * Top-up screen that lists the entries of the static itemNames array in a sliding, striped panel
 * like the main menu's. itemNames must be assigned before construction, because refresh reads its
 * length. handleKeys slides the panel in, eases the highlight bar (pageIndex) to selectedTargetY
 * and moves the selection with wrap-around. onMessage sends an SMS and shows a success or failure
 * alert. The commands run TopUpBackAction, TopUpAction and TopUpPromptAction.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class TopUpScreen extends GameCanvasBase {

    /**
     * Of these arrays, only itemNames is read in this class; its length sets the row count and the
     * wrap limits.
     */
    public static String[] itemNames;
    public static String[] itemValues;
    public static String[] itemDescriptions;
    private int panelX;
    private int selectedTargetY;
    private int slideTargetX;
    int selectedEntry;
    private int panelHeight;

    public TopUpScreen() {
        pageIndex = 44;
        selectedTargetY = 44;
        slideTargetX = 4;
        panelX = GameCanvas.screenWidth + 40;
        panelHeight = 551;
        if (panelHeight > GameCanvas.screenHeight - 47) {
            panelHeight = GameCanvas.screenHeight - 47;
        }
        refresh();
        rightCommand = new MenuItem("Quay lại", new TopUpBackAction(this));
        leftCommand = new MenuItem("Nạp", new TopUpAction(this));
        centerCommand = new MenuItem("", new TopUpPromptAction(this));
    }

    public final void paintAll(Graphics g) {
        // Unlike the main menu, the clip covers the whole screen and this method applies no scroll
        // translation.
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        for (int i = 0; i < itemNames.length; i++) {
            if (i % 2 == 0) {
                g.setColor(16777215);
            } else {
                g.setColor(15000804);
            }
            g.fillRect(panelX, 44 + i * 26, GameCanvas.screenWidth - 8, 26);
        }
        // Lines fall at y 18 and on every row edge from y 44 down to the bottom of the last row.
        for (int i = 0; i < itemNames.length + 2; i++) {
            g.setColor(10068129);
            g.fillRect(panelX, 18 + i * 26, GameCanvas.screenWidth - 8, 1);
        }
        g.setColor(15112385);
        g.fillRect(panelX + 2, pageIndex + 3, GameCanvas.screenWidth - 12, 21);
        for (int i = 0; i < itemNames.length; i++) {
            TextRenderer.regular.drawString(g, itemNames[i], panelX + 9, 44 + i * 26 + 6, 0);
        }
        // Clears the translation before the header is drawn over the rows.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(8653898);
        g.fillRect(panelX, 13, GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, panelX, 13, 20);
        g.setColor(15000804);
        g.fillRect(panelX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(panelX, 13, 1, 44);
        g.fillRect(panelX + GameCanvas.screenWidth - 9, 13, 1, 44);
        // The title x sits 4 pixels left of the panel's centre.
        TextRenderer.title.drawString(g, "Nạp tiền", panelX + GameCanvas.screenWidth / 2 - 4, 19, 2);
        super.paintAll(g);
    }

    public final void paintBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-scrollX, -scrollY);
    }

    /**
     * Same reset as the main menu, but with a 102-pixel margin and a minimum scrollY of 52. Five
     * entries on a 208-pixel screen give maxScrollY 5 * 26 - 208 + 102 = 24, so scrollY is first
     * raised to 52 and then lowered to 24.
     */
    public final void refresh() {
        maxScrollX = 4 * GameCanvas.screenWidth;
        maxScrollY = itemNames.length * 26 - GameCanvas.screenHeight + 102;
        targetX = 0;
        scrollX = 0;
        targetY = 0;
        scrollY = 0;
        if (maxScrollX < 0) {
            maxScrollX = 0;
        }
        if (scrollX < 0) {
            scrollX = 0;
        }
        if (scrollX > maxScrollX) {
            scrollX = maxScrollX;
        }
        if (scrollY < 52) {
            scrollY = 52;
        }
        if (scrollY > maxScrollY) {
            scrollY = maxScrollY;
        }
    }

    public final void onMessage(String messageBody, String phoneNumber) {
        GameCanvasBase.startSms(messageBody, "sms://" + phoneNumber, new TopUpSuccessAlert(this), new SendFailureAlertTopUp(this));
    }

    public final void handleKeys(boolean[] keysChanged, boolean[] keysState, int[] pendingKeys) {
        // The panel slides by halving its distance. Unlike the main menu, it keeps moving while a
        // dialog is open.
        if (panelX != slideTargetX) {
            if (slideTargetX - panelX >> 1 == 0) {
                panelX = slideTargetX;
            } else {
                panelX += slideTargetX - panelX >> 1;
            }
        }
        if (panelX == slideTargetX) {
            // The bar also eases while a menu or dialog is open. Only selection changes wait for
            // both to close and for the bar to settle.
            if (pageIndex != selectedTargetY) {
                if (selectedTargetY - pageIndex >> 1 == 0) {
                    pageIndex = selectedTargetY;
                } else {
                    pageIndex += selectedTargetY - pageIndex >> 1;
                }
            }
            if (!GameCanvasBase.menuOpen && !GameCanvasBase.dialogOpen && pageIndex == selectedTargetY) {
                if (GameCanvas.keyDown[13]) {
                    GameCanvas.keyDown[13] = false;
                    // Wrap-around keeps selectedTargetY at 44 + selectedEntry * 26. With 4 names,
                    // moving up from entry 0 goes to entry 3 at y 122.
                    selectedEntry++;
                    if (selectedEntry > itemNames.length - 1) {
                        selectedEntry = 0;
                        selectedTargetY = 44;
                    } else {
                        selectedTargetY += 26;
                    }
                } else if (GameCanvas.keyDown[12]) {
                    GameCanvas.keyDown[12] = false;
                    selectedEntry--;
                    if (selectedEntry < 0) {
                        selectedEntry = itemNames.length - 1;
                        selectedTargetY = (itemNames.length - 1) * 26 + 44;
                    } else {
                        selectedTargetY -= 26;
                    }
                }
            }
        }
        // Advances the shared dialog state each tick, then lets the base class handle the key
        // arrays.
        GameCanvasBase.tickDialog();
        super.handleKeys(keysChanged, keysState, pendingKeys);
    }
}
