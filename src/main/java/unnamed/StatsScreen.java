/*
 * Shows a table of player records from the static players vector: one 26-pixel row per OrderRecord
 * from y=70, with rank, name and five stat columns under a fixed header and title bar. The whole
 * table slides in from the right when opened, and a highlight bar eases toward the selected row,
 * which keys 13 and 12 move with wraparound once the bar has settled. Each frame handleKeys
 * advances these animations and aims the vertical scroll at the highlight; paintAll draws the
 * scrolled rows first, then resets translation and clip to draw the header on top. Screens 208
 * pixels wide or less use tighter columns and shorten long names.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class StatsScreen extends GameCanvasBase {
    /**
     * Column headings; their count of five is the divisor that spaces the stat columns in both
     * header and rows.
     */
    private String[] tabNames = new String[]{"T", "BT", "BB", "TV", "T\u0110"};
    /**
     * Index in players of the highlighted row, wrapped by the selection keys.
     */
    private int selectedEntry;
    /**
     * Y where the highlight bar should settle, 70 + 26 × selectedEntry after each key; pageIndex
     * eases toward it.
     */
    private int highlightTargetY;
    /**
     * Its size when refresh runs fixes the vertical scroll limit.
     */
    public static Vector players = new Vector();
    private int slideRestX;
    /**
     * Left edge of everything drawn; starts 40 pixels past the right edge and halves its gap to
     * slideRestX each frame.
     */
    private int currentX;
    /**
     * Bottom arrow offset, cycling 0 to 3 every third frame.
     */
    private int blinkStep;
    private int frameCounter;
    private int listHeight;
    /**
     * Horizontal shift of the selected long name on narrow screens, bouncing between minus and
     * plus the name's pixel width.
     */
    private int scrollOffset;
    /**
     * Added to scrollOffset each frame; its sign flips at either bound.
     */
    private int scrollSpeed = 2;

    public StatsScreen() {
        // pageIndex serves as the highlight bar's current y, starting on the first row like its
        // target.
        this.pageIndex = 70;
        this.highlightTargetY = 70;
        this.slideRestX = 4;
        // Starting off screen to the right makes the panel slide in over the first frames.
        this.currentX = GameCanvas.screenWidth + 40;
        this.listHeight = 31 + players.size() * 26;
        if (this.listHeight > GameCanvas.screenHeight - 47) {
            this.listHeight = GameCanvas.screenHeight - 47;
        }
        this.refresh();
        this.centerCommand = new MenuItem(" ", new ShowTopScorersAltAction(this));
        this.leftCommand = new MenuItem(" ", new ShowTopScorersAction(this));
        this.rightCommand = new MenuItem("Quay l\u1EA1i", new OpenTeamListAction(this));
    }

    /**
     * Draws in two passes: rows, separators, highlight and text inside a clip below y=70 with the
     * scroll translation applied, then the header row, title bar and arrow with no translation so
     * they stay fixed; super.paintAll runs last.
     */
    public final void paintAll(Graphics g) {
        // Set before translation, so it stays at screen y 70 to screenHeight - 33 however far the
        // rows scroll.
        g.setClip(0, 70, GameCanvas.screenWidth, GameCanvas.screenHeight - 103);
        this.paintBackground(g);
        int i = 0;
        while (i < players.size()) {
            g.setColor(i % 2 == 0 ? 16777215 : 15000804);
            // Row i spans from y 70 + 26i, so row 2 starts at 122.
            g.fillRect(this.currentX, 70 + i * 26, GameCanvas.screenWidth - 8, 26);
            i++;
        }
        // Lines every 26 pixels from y=18, so one falls on each row top from 70 onward.
        for (i = 0; i < players.size() + 2; i++) {
            g.setColor(10068129);
            g.fillRect(this.currentX, 18 + i * 26, GameCanvas.screenWidth - 8, 1);
        }
        g.setColor(15112385);
        // The bar sits 3 pixels into the row at pageIndex and is 21 tall, leaving a margin inside
        // the 26-pixel row.
        g.fillRect(this.currentX + 2, this.pageIndex + 3, GameCanvas.screenWidth - 12, 21);
        for (i = 0; i < players.size(); i++) {
            OrderRecord record = (OrderRecord) players.elementAt(i);
            if (GameCanvas.screenWidth > 208) {
                TextRenderer.normal.drawString(g, record.name, this.currentX + 22, i * 26 + 77, 0);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.rank)).toString(), this.currentX + 8, i * 26 + 77, 0);
            } else if (record.name.length() > 6) {
                // The selected long name scrolls inside a narrow clip; others are cut to six letters.
                if (this.selectedEntry == i) {
                    // This clip is given after translation, in scrolled coordinates, and bounds a
                    // 70-pixel window on the selected row.
                    g.setClip(6, i * 26 + 77, 70, 18);
                    TextRenderer.normal.drawString(g, record.name, this.currentX + 20 + this.scrollOffset, i * 26 + 77, 0);
                    TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.rank)).toString(), this.currentX + 8 + this.scrollOffset, i * 26 + 77, 0);
                    // Adding scrollY cancels the translation, restoring a list clip that starts at
                    // screen y 70, now with x 4 and width screenWidth - 8.
                    g.setClip(4, this.scrollY + 70, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 103);
                } else {
                    // Keeps the first six characters, so "abcdefgh" shows as "abcdef...".
                    TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.name.substring(0, 6))).append("...").toString(), this.currentX + 20, i * 26 + 77, 0);
                    TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.rank)).toString(), this.currentX + 8, i * 26 + 77, 0);
                }
            } else {
                TextRenderer.normal.drawString(g, record.name, this.currentX + 20, i * 26 + 77, 0);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.rank)).toString(), this.currentX + 8, i * 26 + 77, 0);
            }
            // Stat columns start at x+110 on wide screens and x+80 on narrow ones, stepping by the
            // remaining width over five; 240 pixels gives 110, 135, 160, 185, 210 and 176 pixels
            // gives 80, 98, 116, 134, 152.
            if (GameCanvas.screenWidth > 208) {
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statT)).toString(), this.currentX + 110, 77 + i * 26, 2);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statBT)).toString(), this.currentX + 110 + (GameCanvas.screenWidth - 114) / this.tabNames.length, 77 + i * 26, 2);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statBB)).toString(), this.currentX + 110 + 2 * ((GameCanvas.screenWidth - 114) / this.tabNames.length), 77 + i * 26, 2);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statTV)).toString(), this.currentX + 110 + 3 * ((GameCanvas.screenWidth - 114) / this.tabNames.length), 77 + i * 26, 2);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statTD)).toString(), this.currentX + 110 + 4 * ((GameCanvas.screenWidth - 114) / this.tabNames.length), 77 + i * 26, 2);
            } else {
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statT)).toString(), this.currentX + 80, 77 + i * 26, 2);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statBT)).toString(), this.currentX + 80 + (GameCanvas.screenWidth - 84) / this.tabNames.length, 77 + i * 26, 2);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statBB)).toString(), this.currentX + 80 + 2 * ((GameCanvas.screenWidth - 84) / this.tabNames.length), 77 + i * 26, 2);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statTV)).toString(), this.currentX + 80 + 3 * ((GameCanvas.screenWidth - 84) / this.tabNames.length), 77 + i * 26, 2);
                TextRenderer.normal.drawString(g, new StringBuffer(String.valueOf(record.statTD)).toString(), this.currentX + 80 + 4 * ((GameCanvas.screenWidth - 84) / this.tabNames.length), 77 + i * 26, 2);
            }
        }
        // Undo the scroll translation and widen the clip so the header parts below land at fixed
        // screen positions.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(4802889);
        // Header row from y=44 to 70; headings use the same column formula as the data so they
        // line up.
        g.fillRect(this.currentX, 44, GameCanvas.screenWidth - 8, 26);
        TextRenderer.bold.drawString(g, "H", this.currentX + 4, 51, 0);
        TextRenderer.bold.drawString(g, "\u0110\u1ED9i", this.currentX + 24, 51, 0);
        int x;
        if (GameCanvas.screenWidth > 208) {
            x = 0;
            while (x < this.tabNames.length) {
                TextRenderer.bold.drawString(g, this.tabNames[x], this.currentX + 110 + x * ((GameCanvas.screenWidth - 114) / this.tabNames.length), 51, 2);
                x++;
            }
        } else {
            x = 0;
            while (x < this.tabNames.length) {
                TextRenderer.bold.drawString(g, this.tabNames[x], this.currentX + 80 + x * ((GameCanvas.screenWidth - 84) / this.tabNames.length), 51, 2);
                x++;
            }
        }
        g.setColor(8653898);
        // Title bar from y=13 to 44 with the button bar image drawn over it.
        g.fillRect(this.currentX, 13, GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, this.currentX, 13, 20);
        g.setColor(15000804);
        g.fillRect(this.currentX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(this.currentX, 13, 1, 70);
        g.fillRect(this.currentX + GameCanvas.screenWidth - 9, 13, 1, 70);
        TextRenderer.bold.drawString(g, "Th\u1ED1ng k\u00EA", this.currentX + GameCanvas.screenWidth / 2, 19, 2);
        // Anchor 36 places the arrow's bottom-left corner 10 pixels above the screen bottom,
        // shifted right by blinkStep.
        g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, this.currentX + this.blinkStep, GameCanvas.screenHeight - 10, 36);
        super.paintAll(g);
    }

    /**
     * Replaces any earlier translation with just the scroll offset; nothing is drawn.
     */
    public final void paintBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-this.scrollX, -this.scrollY);
    }

    /**
     * Resets scroll to the origin, then clamps scrollY to at least 52 and at most maxScrollY; the
     * upper clamp runs last, so it wins when maxScrollY is below 52. Example: 10 players on a
     * 320-pixel screen give 260 - 320 + 102 = 42, so scrollY is raised to 52 and then cut to 42.
     */
    public final void refresh() {
        this.maxScrollX = 4 * GameCanvas.screenWidth;
        this.maxScrollY = players.size() * 26 - GameCanvas.screenHeight + 102;
        this.targetX = 0;
        this.scrollX = 0;
        this.targetY = 0;
        this.scrollY = 0;
        if (this.maxScrollX < 0) {
            this.maxScrollX = 0;
        }
        if (this.scrollX < 0) {
            this.scrollX = 0;
        }
        if (this.scrollX > this.maxScrollX) {
            this.scrollX = this.maxScrollX;
        }
        if (this.scrollY < 52) {
            this.scrollY = 52;
        }
        if (this.scrollY > this.maxScrollY) {
            this.scrollY = this.maxScrollY;
        }
    }

    /**
     * Runs each frame in a fixed order: blink and name scroll, scroll easing, aiming the scroll at
     * the highlight, slide and highlight easing, selection keys, then tickDialog and the base
     * handler.
     */
    public final void handleKeys(boolean[] keys, boolean[] heldKeys, int[] keyCodes) {
        this.frameCounter = (this.frameCounter + 1) % 100;
        if (this.frameCounter % 3 == 0) {
            this.blinkStep++;
            if (this.blinkStep > 3) {
                this.blinkStep = 0;
            }
        }
        // The size check keeps an empty list from being indexed; with a name 50 pixels wide the
        // offset climbs by 2 to 52, reverses, falls to -52 and reverses again.
        if (players.size() > 0) {
            this.scrollOffset += this.scrollSpeed;
            if (this.scrollOffset > TextUtil.getWidth(((OrderRecord) players.elementAt(this.selectedEntry)).name)) {
                this.scrollSpeed = -this.scrollSpeed;
            } else if (this.scrollOffset < -TextUtil.getWidth(((OrderRecord) players.elementAt(this.selectedEntry)).name)) {
                this.scrollSpeed = -this.scrollSpeed;
            }
        }
        GameCanvasBase g = this;
        // Moves scroll a quarter of the remaining gap per frame with a 4-bit fractional carry: a
        // gap of 40 gives step 160, moving 10; a gap of 3 gives 12, moving 0 and carrying 12 so
        // the next frame moves 1.
        if (g.scrollX != g.targetX || g.scrollY != g.targetY) {
            g.stepX = (g.targetX - g.scrollX) << 2;
            g.stepY = (g.targetY - g.scrollY) << 2;
            g.fracX += g.stepX;
            g.scrollX += g.fracX >> 4;
            g.fracX &= 15;
            g.fracY += g.stepY;
            g.scrollY += g.fracY >> 4;
            g.fracY &= 15;
            if (g.scrollX < 0) {
                g.scrollX = 0;
            }
            if (g.scrollX > g.maxScrollX) {
                g.scrollX = g.maxScrollX;
            }
            if (g.scrollY < 0) {
                g.scrollY = 0;
            }
            if (g.scrollY > g.maxScrollY) {
                g.scrollY = g.maxScrollY;
            }
            if (g.maxScrollY < 0) {
                g.maxScrollY = 0;
            }
            if (g.targetY > g.maxScrollY) {
                g.targetY = g.maxScrollY;
            }
        }
        // Aims the view so the highlight's current y sits mid-screen, e.g. pageIndex 200 on a
        // 320-pixel screen gives targetY 40; the scroll eases toward this on the next frame.
        this.targetX = 0 - GameCanvas.screenWidth / 2;
        g.targetY = g.pageIndex - GameCanvas.screenHeight / 2;
        StatsScreen screen = this;
        int delta;
        // Slide the panel and the highlight halfway towards their targets each frame.
        if (screen.currentX != screen.slideRestX) {
            // Subtraction binds before the shift, so delta is half the gap; from 280 to 4 the
            // panel passes 142, 73, 38, 21, 12, 8, 6, 5, 4, since -1 shifted stays -1 and only a
            // gap of +1 halves to 0 and snaps.
            delta = screen.slideRestX - screen.currentX >> 1;
            if (delta == 0) {
                screen.currentX = screen.slideRestX;
            } else {
                screen.currentX += delta;
            }
        }
        if (screen.pageIndex != screen.highlightTargetY) {
            // Moving from 70 to 96 the bar visits 83, 89, 92, 94, 95, then snaps to 96 when a gap
            // of 1 halves to 0.
            delta = screen.highlightTargetY - screen.pageIndex >> 1;
            if (delta == 0) {
                screen.pageIndex = screen.highlightTargetY;
            } else {
                screen.pageIndex += delta;
            }
        }
        // Selection keys wait until the bar has settled, so highlightTargetY stays a whole number
        // of rows from 70; each press clears its keyDown flag and restarts the name scroll at 0.
        if (!dialogOpen && !menuOpen && screen.pageIndex == screen.highlightTargetY) {
            if (GameCanvas.keyDown[13]) {
                GameCanvas.keyDown[13] = false;
                screen.selectedEntry++;
                screen.scrollOffset = 0;
                // Past the last row, wrap to row 0 at y=70.
                if (screen.selectedEntry > players.size() - 1) {
                    screen.selectedEntry = 0;
                    screen.highlightTargetY = 70;
                } else {
                    screen.highlightTargetY += 26;
                }
            } else if (GameCanvas.keyDown[12]) {
                GameCanvas.keyDown[12] = false;
                screen.selectedEntry--;
                screen.scrollOffset = 0;
                // Before the first row, wrap to the last; with 8 players the bar aims at 70 + 7 ×
                // 26 = 252.
                if (screen.selectedEntry < 0) {
                    screen.selectedEntry = players.size() - 1;
                    screen.highlightTargetY = 70 + (players.size() - 1) * 26;
                } else {
                    screen.highlightTargetY -= 26;
                }
            }
        }
        // Runs every frame, even while a dialog or menu holds back the selection keys.
        tickDialog();
        super.handleKeys(keys, heldKeys, keyCodes);
    }
}
