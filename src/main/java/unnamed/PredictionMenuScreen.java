/*
 * Shows the names in the static teamNames array as a vertical list inside a panel that slides in
 * from the right, with a highlight bar the user moves one row at a time. The constructor places
 * the panel off screen and the bar on the first row. Each handleKeys call eases the panel halfway
 * toward its target, then eases the bar, and reads the step keys only when both are at rest.
 * paintAll draws the rows, separators, bar and names, then resets the translation and draws the
 * header on top. onMessage passes an SMS to the base class with this screen's success and failure
 * actions.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PredictionMenuScreen extends GameCanvasBase {
    /**
     * Index into teamNames of the highlighted row. It is package visible, so other classes in the
     * package can read it. It stays in step with targetPageIndex, which equals 44 +
     * selectedTeamIndex * 26.
     */
    int selectedTeamIndex;
    /**
     * Resting y of the highlight bar; pageIndex eases toward it.
     */
    private int targetPageIndex;
    private int targetPanelX;
    /**
     * Current left edge of the panel. It starts at screenWidth + 40 and eases to targetPanelX.
     */
    private int x;
    private int listHeight;
    /**
     * Must be assigned before a PredictionMenuScreen is built, because refresh in the constructor
     * reads its length.
     */
    public static String[] teamNames;

    public PredictionMenuScreen() {
        // pageIndex serves as the bar's y. 44 is the top of row 0, matching the 44 + i * 26 used
        // in paintAll.
        this.pageIndex = 44;
        this.targetPageIndex = 44;
        this.targetPanelX = 4;
        this.x = main.GameCanvas.screenWidth + 40;
        this.listHeight = 551;
        if (this.listHeight > main.GameCanvas.screenHeight - 47) {
            this.listHeight = main.GameCanvas.screenHeight - 47;
        }

        refresh();
        this.rightCommand = new MenuItem("Quay lại", new OpenMainMenuAction(this));
        this.leftCommand = new MenuItem("Chọn", new ChoosePredictionCategoryAction(this));
        // The center command has an empty label but its own action.
        this.centerCommand = new MenuItem("", new ChoosePredictionCategoryAltAction(this));
    }

    public final void paintAll(Graphics g) {
        PredictionMenuScreen ac = this;
        g.setClip(0, 0, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);
        int i;
        // alternating row backgrounds
        for(i = 0; i < teamNames.length; ++i) {
            if (i % 2 == 0) {
                g.setColor(16777215);
            } else {
                g.setColor(15000804);
            }

            // Rows are 26 px tall starting at y 44; the bar and the key handling use the same
            // pitch.
            g.fillRect(ac.x, 44 + i * 26, main.GameCanvas.screenWidth - 8, 26);
        }

        // Draws n + 2 lines from y 18. With n = 3 they fall at 18, 44, 70, 96 and 122, and the
        // last one closes the bottom of row 2 (96..122).
        for(i = 0; i < teamNames.length + 2; ++i) {
            g.setColor(10068129);
            g.fillRect(ac.x, 18 + i * 26, main.GameCanvas.screenWidth - 8, 1);
        }

        g.setColor(15112385);
        // The bar is inset 3 px from the row top and is 21 px tall, so 2 px of the row show below
        // it.
        g.fillRect(ac.x + 2, ac.pageIndex + 3, main.GameCanvas.screenWidth - 12, 21);

        for(i = 0; i < teamNames.length; ++i) {
            TextRenderer.regular.drawString(g, teamNames[i], ac.x + 9, 44 + i * 26 + 6, 0);
        }

        // The header is drawn from an untranslated origin after the rows, so it stays fixed on
        // screen and covers any row that reaches y 13..43.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);
        g.setColor(8653898);
        g.fillRect(ac.x, 13, main.GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, ac.x, 13, 20);
        g.setColor(15000804);
        g.fillRect(ac.x, 13, main.GameCanvas.screenWidth - 8, 1);
        g.fillRect(ac.x, 13, 1, 70);
        g.fillRect(ac.x + main.GameCanvas.screenWidth - 9, 13, 1, 70);
        TextRenderer.mini.drawString(g, "Dự đoán cùng Euro", ac.x + main.GameCanvas.screenWidth / 2 - 4, 19, 2);
        super.paintAll(g);
    }

    public final void paintBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // Content is shifted by the scroll offsets from a clean origin, so the mapping is the same
        // whatever translation was left before.
        g.translate(-scrollX, -scrollY);
    }

    public final void refresh() {
        PredictionMenuScreen ac = this;
        super.maxScrollX = 4 * main.GameCanvas.screenWidth;
        // maxScrollY = n * 26 - screenHeight + 102. With 10 names on a 320 px screen that is 42.
        super.maxScrollY = teamNames.length * 26 - main.GameCanvas.screenHeight + 102;
        ac.targetX = 0;
        ac.scrollX = ac.targetX;
        ac.targetY = 0;
        ac.scrollY = ac.targetY;
        if (ac.maxScrollX < 0) {
            ac.maxScrollX = 0;
        }

        if (ac.scrollX < 0) {
            ac.scrollX = 0;
        }

        if (ac.scrollX > ac.maxScrollX) {
            ac.scrollX = ac.maxScrollX;
        }

        // scrollY is raised to 52 and then capped by maxScrollY, so a short list ends below 52. In
        // the example above scrollY goes 0, 52, 42; a negative maxScrollY leaves it negative.
        if (ac.scrollY < 52) {
            ac.scrollY = 52;
        }

        if (ac.scrollY > ac.maxScrollY) {
            ac.scrollY = ac.maxScrollY;
        }

    }

    public final void onMessage(String content, String number) {
        startSms(content, "sms://" + number, new TopUpSuccessAction(this), new MessageFailedAction(this));
    }

    public final void handleKeys(boolean[] p, boolean[] r, int[] keys) {
        PredictionMenuScreen ac = this;
        // Moves half the remaining gap each frame. Shifting a negative gap rounds down, so -1 >> 1
        // stays -1 and the last pixel is still stepped. From 280 toward 4, x runs 142, 73, 38, 21,
        // 12, 8, 6, 5, 4.
        if (x != ac.targetPanelX) {
            if (ac.targetPanelX - ac.x >> 1 == 0) {
                ac.x = ac.targetPanelX;
            } else {
                ac.x += ac.targetPanelX - ac.x >> 1;
            }
        }

        // selection only moves once the panel has slid into place
        if (x == ac.targetPanelX) {
            if (ac.pageIndex != ac.targetPageIndex) {
                if (ac.targetPageIndex - ac.pageIndex >> 1 == 0) {
                    ac.pageIndex = ac.targetPageIndex;
                } else {
                    ac.pageIndex += ac.targetPageIndex - ac.pageIndex >> 1;
                }
            }

            // Keys are read only when no menu or dialog is open and the bar is at rest, so one
            // press moves exactly one row.
            if (!menuOpen && !dialogOpen && ac.pageIndex == ac.targetPageIndex) {
                if (main.GameCanvas.keyDown[13]) {
                    // The flag is cleared so the press is consumed and not seen again on the next
                    // frame.
                    main.GameCanvas.keyDown[13] = false;
                    ++ac.selectedTeamIndex;
                    // Past the last row the index wraps to 0 and the bar goes back to y 44.
                    if (ac.selectedTeamIndex > teamNames.length - 1) {
                        ac.selectedTeamIndex = 0;
                        ac.targetPageIndex = 44;
                    } else {
                        ac.targetPageIndex += 26;
                    }
                } else if (main.GameCanvas.keyDown[12]) {
                    main.GameCanvas.keyDown[12] = false;
                    --ac.selectedTeamIndex;
                    // Before the first row the index wraps to the last one, with the bar at (n -
                    // 1) * 26 + 44. With an empty teamNames this gives index -1 and y 18.
                    if (ac.selectedTeamIndex < 0) {
                        ac.selectedTeamIndex = teamNames.length - 1;
                        ac.targetPageIndex = (teamNames.length - 1) * 26 + 44;
                    } else {
                        ac.targetPageIndex -= 26;
                    }
                }
            }
        }

        // Dialog ticking and the base key handling run on every frame, whether or not anything
        // moved.
        tickDialog();
        super.handleKeys(p, r, keys);
    }
}
