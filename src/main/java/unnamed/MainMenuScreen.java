/*
 * Main menu. Its panel slides in from the right and then shows a striped list of fixed labels,
 * with a highlight bar that eases to the chosen row. pageIndex holds the bar's current y and
 * selectedTopY its target. handleKeys advances both animations each tick and changes the selection
 * only after the panel and the bar have settled. The scroll target is recomputed every tick from
 * the bar position. paintBackground applies that offset before paintAll draws the rows, and
 * paintAll resets it before drawing the header. The center and left commands run MenuPlayAction;
 * the right command runs LogoutAction.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class MainMenuScreen extends GameCanvasBase {

    private String[] menuLabels = new String[]{
        "Chơi game",
        "Dự đoán cùng Euro",
        "Danh sách đội bóng",
        "Lịch thi đấu",
        "Bản thân",
        "Quà tặng mỗi ngày",
        "Hướng dẫn",
        "Tùy chọn"
    };
    /**
     * Current x of the whole panel. It starts 40 pixels past the right edge and halves its
     * distance to slideTargetX on each tick.
     */
    private int panelX;
    private int slideTargetX;
    /**
     * Target y of the highlight bar: 44 for entry 0 plus 26 per entry, so entry 3 is at 122.
     */
    private int selectedTopY;
    /**
     * Index of the highlighted label in menuLabels; handleKeys keeps it in step with selectedTopY.
     */
    int selectedEntry;
    private int listHeight;

    public MainMenuScreen() {
        pageIndex = 44;
        selectedTopY = 44;
        slideTargetX = 4;
        panelX = GameCanvas.screenWidth + 40;
        listHeight = 31 + menuLabels.length * 26;
        if (listHeight > GameCanvas.screenHeight - 47) {
            listHeight = GameCanvas.screenHeight - 47;
        }
        refresh();
        centerCommand = new MenuItem("", new MenuPlayAction(this));
        rightCommand = new MenuItem("Thoát", new LogoutAction(this));
        leftCommand = new MenuItem("", new MenuPlayAction(this));
    }

    public final void refresh() {
        maxScrollX = 4 * GameCanvas.screenWidth;
        maxScrollY = menuLabels.length * 26 - GameCanvas.screenHeight + 78;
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
        // The clamps run in order, so when maxScrollY is below 31 the last clamp wins. For
        // example, 8 labels on a 208-pixel screen give maxScrollY 8 * 26 - 208 + 78 = 78, and
        // scrollY becomes 31.
        if (scrollY < 31) {
            scrollY = 31;
        }
        if (scrollY > maxScrollY) {
            scrollY = maxScrollY;
        }
    }

    public final void paintAll(Graphics g) {
        // The clip keeps list rows between y 18 and 52 pixels above the bottom.
        g.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
        paintBackground(g);
        for (int i = 0; i < menuLabels.length; i++) {
            if (i % 2 == 0) {
                g.setColor(16777215);
            } else {
                g.setColor(15000804);
            }
            g.fillRect(panelX, 44 + i * 26, GameCanvas.screenWidth - 8, 26);
        }
        // One line is drawn at y 18, and the rest fall on every row edge from y 44 down to the
        // bottom of the last row.
        for (int i = 0; i < menuLabels.length + 2; i++) {
            g.setColor(10068129);
            g.fillRect(panelX, 18 + i * 26, GameCanvas.screenWidth - 8, 1);
        }
        g.setColor(15112385);
        // The bar is drawn at pageIndex, the animated y, inset 2 pixels from the panel edge and 3
        // from the row top.
        g.fillRect(panelX + 2, pageIndex + 3, GameCanvas.screenWidth - 12, 21);
        for (int i = 0; i < menuLabels.length; i++) {
            TextRenderer.regular.drawString(g, menuLabels[i], panelX + 9, 44 + i * 26 + 6, 0);
        }
        // Undoes the scroll translation and widens the clip so the header stays fixed above the
        // scrolled list.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(8653898);
        g.fillRect(panelX, 13, GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, panelX, 13, 20);
        g.setColor(15000804);
        g.fillRect(panelX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(panelX, 13, 1, 44 + 3);
        g.fillRect(panelX + GameCanvas.screenWidth - 9, 13, 1, 44 + 3);
        TextRenderer.title.drawString(g, "MENU", panelX + GameCanvas.screenWidth / 2, 21 + 1 - 1, 2);
        super.paintAll(g);
    }

    public final void paintBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-scrollX, -scrollY);
    }

    public final void handleKeys(boolean[] keysChanged, boolean[] keysState, int[] pendingKeys) {
        GameCanvasBase base = this;
        // Ease the scroll position towards the target in fixed-point steps
        if ((base.scrollX != base.targetX) | (base.scrollY != base.targetY)) {
            // The difference is multiplied by 4 and collected in sixteenths, so each tick moves
            // about a quarter of the remaining distance and keeps the remainder in the low 4 bits.
            // From 0 toward 100, the first step is 400 >> 4 = 25.
            base.stepX = base.targetX - base.scrollX << 2;
            base.stepY = base.targetY - base.scrollY << 2;
            base.fracX += base.stepX;
            base.scrollX += base.fracX >> 4;
            base.fracX &= 15;
            base.fracY += base.stepY;
            base.scrollY += base.fracY >> 4;
            base.fracY &= 15;
            // Scroll stays within 0 and the maximum, and the y target is capped so easing never
            // heads past the range.
            if (base.scrollX < 0) {
                base.scrollX = 0;
            }
            if (base.scrollX > base.maxScrollX) {
                base.scrollX = base.maxScrollX;
            }
            if (base.scrollY < 0) {
                base.scrollY = 0;
            }
            if (base.scrollY > base.maxScrollY) {
                base.scrollY = base.maxScrollY;
            }
            if (base.maxScrollY < 0) {
                base.maxScrollY = 0;
            }
            if (base.targetY > base.maxScrollY) {
                base.targetY = base.maxScrollY;
            }
        }
        // Targets are rewritten after easing, so the next tick eases toward the bar centred
        // vertically. The x target is negative, so the clamp above holds scrollX at 0.
        base.targetX = 0 - GameCanvas.screenWidth / 2;
        base.targetY = base.pageIndex - GameCanvas.screenHeight / 2;
        // Arithmetic right shift rounds negative halves down, so a leftward slide always moves at
        // least one pixel. On a 176-pixel screen the panel goes 216, 110, 57, 30, 17, 10, 7, 5, 4.
        if (MainMenuScreen.this.panelX != MainMenuScreen.this.slideTargetX) {
            if (MainMenuScreen.this.slideTargetX - MainMenuScreen.this.panelX >> 1 == 0) {
                MainMenuScreen.this.panelX = MainMenuScreen.this.slideTargetX;
            } else {
                MainMenuScreen.this.panelX = MainMenuScreen.this.panelX + (MainMenuScreen.this.slideTargetX - MainMenuScreen.this.panelX >> 1);
            }
        }
        // Selection waits until the panel has arrived and no dialog or menu is open; the bar then
        // eases toward selectedTopY in the same halving way.
        if (!GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen && MainMenuScreen.this.panelX == MainMenuScreen.this.slideTargetX) {
            if (MainMenuScreen.this.pageIndex != MainMenuScreen.this.selectedTopY) {
                if (MainMenuScreen.this.selectedTopY - MainMenuScreen.this.pageIndex >> 1 == 0) {
                    MainMenuScreen.this.pageIndex = MainMenuScreen.this.selectedTopY;
                } else {
                    MainMenuScreen.this.pageIndex = MainMenuScreen.this.pageIndex + (MainMenuScreen.this.selectedTopY - MainMenuScreen.this.pageIndex >> 1);
                }
            }
            // Keys are read from GameCanvas.keyDown rather than from the parameters, only once the
            // bar has stopped. Each key is cleared on use, so one press moves one row.
            if (MainMenuScreen.this.pageIndex == MainMenuScreen.this.selectedTopY) {
                if (GameCanvas.keyDown[13]) {
                    GameCanvas.keyDown[13] = false;
                    // Moving past the last label wraps to entry 0 at y 44. Moving up from entry 0
                    // wraps to the last entry; with 8 labels that is entry 7 at 7 * 26 + 44 = 226.
                    MainMenuScreen.this.selectedEntry++;
                    if (MainMenuScreen.this.selectedEntry > MainMenuScreen.this.menuLabels.length - 1) {
                        MainMenuScreen.this.selectedEntry = 0;
                        MainMenuScreen.this.selectedTopY = 44;
                    } else {
                        MainMenuScreen.this.selectedTopY += 26;
                    }
                } else if (GameCanvas.keyDown[12]) {
                    GameCanvas.keyDown[12] = false;
                    MainMenuScreen.this.selectedEntry--;
                    if (MainMenuScreen.this.selectedEntry < 0) {
                        MainMenuScreen.this.selectedEntry = MainMenuScreen.this.menuLabels.length - 1;
                        MainMenuScreen.this.selectedTopY = (MainMenuScreen.this.menuLabels.length - 1) * 26 + 44;
                    } else {
                        MainMenuScreen.this.selectedTopY -= 26;
                    }
                }
            }
        }
        // Advances the shared dialog state before the base handler runs.
        GameCanvasBase.tickDialog();
        super.handleKeys(keysChanged, keysState, pendingKeys);
    }
}
