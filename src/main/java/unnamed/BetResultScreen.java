/*
 * Shows a scrollable table of bet results from the static results Vector, one 26 px row per
 * FanEntry starting at y 70, under a title bar and column header that do not scroll. The
 * constructor puts the highlight bar on the first row and starts the table off the right edge.
 * Each handleKeys call eases the table to x 4, eases the bar toward the selected row, and eases
 * the scroll so the bar stays near mid-screen. paintAll draws the rows in scrolled coordinates
 * through paintBackground, then resets the translation for the header and title. refresh derives
 * the vertical scroll limit from the row count.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class BetResultScreen extends GameCanvasBase {

    private String[] headersFull = {"Tuần", "Hạng", "Kết quả", "Điểm"};
    private String[] headersShort = {"Tuần", "Hạng", "K.Q", "Điểm"};
    /**
     * Index of the highlighted row in results; handleKeys wraps it at both ends.
     */
    int selectedEntry;
    /**
     * y the highlight bar eases toward, always 70 + selectedEntry * 26, so row 2 gives 122. The
     * inherited pageIndex holds the bar's current y.
     */
    private int highlightTargetY;
    /**
     * Resting x of the table after it slides in.
     */
    private int slideRestX;
    /**
     * Current x of the rows, header and title; it starts 40 px past the right edge.
     */
    private int currentX;
    /**
     * Cycles 0 to 3, advancing on every third tick.
     */
    private int animFrame;
    private int tick;
    /**
     * FanEntry objects, one per table row.
     */
    public static Vector results = new Vector();

    public BetResultScreen() {
        // selectedEntry is still 0 here, so the bar and its target both start on the first row at
        // y 70.
        this.highlightTargetY = this.pageIndex = 70 + this.selectedEntry * 26;
        this.slideRestX = 4;
        this.currentX = main.GameCanvas.screenWidth + 40;
        this.refresh();
        // The view and centre commands exist only when there is at least one row; the back command
        // is always set.
        if (results.size() > 0) {
            this.leftCommand = new MenuItem("Xem", new ShowSelectedEntryAction(this));
            this.centerCommand = new MenuItem("", new ShowEntryAction(this));
        }

        this.rightCommand = new MenuItem("Quay lại", new BackToAccountAction(this));
    }

    public final void paintAll(Graphics g) {
        // Clips to the list band from y 70 down to 33 px above the bottom, so scrolled rows cannot
        // draw over the header or the commands.
        g.setClip(0, 70, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight - 103);
        // Applies the scroll translation for the row drawing that follows.
        this.paintBackground(g);
        if (results.size() > 0) {
            int i;
            for (i = 0; i < results.size(); ++i) {
                // Even and odd rows get alternating fill colours.
                if (i % 2 == 0) {
                    g.setColor(16777215);
                } else {
                    g.setColor(15000804);
                }

                g.fillRect(this.currentX, 70 + i * 26, main.GameCanvas.screenWidth - 8, 26);
            }

            // size + 2 one-pixel lines spaced 26 px from y 18; with 3 rows they fall at 18, 44,
            // 70, 96 and 122.
            for (i = 0; i < results.size() + 2; ++i) {
                g.setColor(10068129);
                g.fillRect(this.currentX, 18 + i * 26, main.GameCanvas.screenWidth - 8, 1);
            }

            // The bar is inset 2 px from the left and 3 px from the top at pageIndex, so it glides
            // with the eased y instead of jumping between rows.
            g.setColor(15112385);
            g.fillRect(this.currentX + 2, this.pageIndex + 3, main.GameCanvas.screenWidth - 12, 21);

            for (i = 0; i < results.size(); ++i) {
                FanEntry entry = ((FanEntry) results.elementAt(i));
                // The rank field plus one fills the first column and the odds field the second,
                // matching the header order.
                String week = String.valueOf(entry.rank + 1);
                String rank = String.valueOf(entry.odds);
                String wins = String.valueOf(entry.wins);
                String losses = String.valueOf(entry.losses);
                String points = String.valueOf(entry.amount);
                // A non-positive odds value is shown as "?".
                if (entry.odds <= 0) {
                    rank = "?";
                }

                // When wins and losses are both 0, the record and points all show "?", and
                // formatMoney passes "?" through unchanged.
                if ((entry.wins == 0) & (entry.losses == 0)) {
                    points = wins = losses = "?";
                }

                // Columns are (screenWidth - 4) / 4 wide. At width 240 that is 59, so cells sit at
                // currentX + 36, 95, 154 and 213, with text 7 px below the row top. Narrow screens
                // shift every cell 22 px left.
                if (main.GameCanvas.screenWidth > 208) {
                    TextRenderer.smallText.drawString(g, week, this.currentX + 36, i * 26 + 77, 2);
                    TextRenderer.smallText.drawString(g, rank, this.currentX + 36 + 1 * ((main.GameCanvas.screenWidth - 4) / this.headersFull.length), i * 26 + 77, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(wins))).append("-").append(losses).toString(), this.currentX + 36 + 2 * ((main.GameCanvas.screenWidth - 4) / this.headersFull.length), i * 26 + 77, 2);
                    TextRenderer.smallText.drawString(g, formatMoney(points), this.currentX + 36 + 3 * ((main.GameCanvas.screenWidth - 4) / this.headersFull.length), i * 26 + 77, 2);
                } else {
                    TextRenderer.smallText.drawString(g, week, this.currentX + 36 - 22, i * 26 + 77, 2);
                    TextRenderer.smallText.drawString(g, rank, this.currentX + 36 - 22 + 1 * ((main.GameCanvas.screenWidth - 4) / this.headersFull.length), i * 26 + 77, 2);
                    TextRenderer.smallText.drawString(g, (new StringBuffer(String.valueOf(wins))).append("-").append(losses).toString(), this.currentX + 36 - 22 + 2 * ((main.GameCanvas.screenWidth - 4) / this.headersFull.length), i * 26 + 77, 2);
                    TextRenderer.smallText.drawString(g, formatMoney(points), this.currentX + 36 - 22 + 3 * ((main.GameCanvas.screenWidth - 4) / this.headersFull.length), i * 26 + 77, 2);
                }
            }
        }

        // Drops the scroll translation and the list clip, so the header, title and empty message
        // are drawn in screen coordinates and stay put while the rows scroll.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);
        // With no results, only a centred box with a message is drawn, and no header or title.
        if (results.size() <= 0) {
            g.setColor(15112385);
            g.fillRect(4, main.GameCanvas.screenHeight / 2 - 10, main.GameCanvas.screenWidth - 8, 40);
            g.setColor(16777215);
            g.drawRoundRect(4, main.GameCanvas.screenHeight / 2 - 10, main.GameCanvas.screenWidth - 8, 40, 0, 0);
            TextRenderer.smallText.drawString(g, "Chưa có kết quả đặt cược", main.GameCanvas.screenWidth / 2, main.GameCanvas.screenHeight / 2, 2);
        } else {
            g.setColor(4802889);
            // Column header strip at y 44, directly above the first row at 70.
            g.fillRect(this.currentX, 44, main.GameCanvas.screenWidth - 8, 26);
            int column;
            if (main.GameCanvas.screenWidth > 208) {
                for (column = 0; column < this.headersFull.length; ++column) {
                    // The third header is drawn 4 px further left than the others.
                    if (column != 2) {
                        TextRenderer.largeText.drawString(g, this.headersFull[column], this.currentX + 20 + column * ((main.GameCanvas.screenWidth - 4) / this.headersFull.length), 51, 0);
                    } else {
                        TextRenderer.largeText.drawString(g, this.headersFull[column], this.currentX + 16 + column * ((main.GameCanvas.screenWidth - 4) / this.headersFull.length), 51, 0);
                    }
                }
            } else {
                for (column = 0; column < this.headersShort.length; ++column) {
                    // Narrow screens use the short headers at currentX + 3 plus the column offset.
                    TextRenderer.largeText.drawString(g, this.headersShort[column], this.currentX - 15 + column * ((main.GameCanvas.screenWidth - 4) / this.headersShort.length) + 18, 51, 0);
                }
            }

            g.setColor(8653898);
            // Title bar at y 13, 31 px high, with the button bar image over it and one-pixel edges
            // on the top, left and right.
            g.fillRect(this.currentX, 13, main.GameCanvas.screenWidth - 9, 31);
            g.drawImage(ImageCache.buttonBar, this.currentX, 13, 20);
            g.setColor(15000804);
            g.fillRect(this.currentX, 13, main.GameCanvas.screenWidth - 8, 1);
            g.fillRect(this.currentX, 13, 1, 70);
            g.fillRect(this.currentX + main.GameCanvas.screenWidth - 9, 13, 1, 70);
            // The title is centred on the table's current x, so it slides in with the rows.
            TextRenderer.largeText.drawString(g, "Kết quả đặt cược", this.currentX + main.GameCanvas.screenWidth / 2, 19, 2);
        }

        super.paintAll(g);
    }

    // inserts a comma every three digits, counted from the right
    private static String formatMoney(String str) {
        String digits = str;
        long counter = 0L;
        String result = "";

        for (int i = digits.length() - 1; i >= 0; --i) {
            ++counter;
            result = (new StringBuffer()).append(digits.charAt(i)).append(result).toString();
            // The i > 0 test stops a leading comma, so "123456" gives "123,456" and "1234567"
            // gives "1,234,567".
            if (counter % 3L == 0L && i > 0) {
                result = (new StringBuffer()).append(",").append(result).toString();
            }
        }

        return result;
    }

    public final void paintBackground(Graphics g) {
        // Clears any earlier translation, then shifts by the scroll offset so content coordinates
        // land in the visible area.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-this.scrollX, -this.scrollY);
    }

    public final void refresh() {
        this.maxScrollX = 4 * main.GameCanvas.screenWidth;
        // The rows' height less the screen height plus 102. With 10 rows on a 320 px screen that
        // is 260 - 320 + 102 = 42, and it is negative for short lists.
        this.maxScrollY = results.size() * 26 - main.GameCanvas.screenHeight + 102;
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

        // The lower bound of 52 is applied before the upper bound, so when maxScrollY is below 52,
        // scrollY ends at maxScrollY.
        if (this.scrollY < 52) {
            this.scrollY = 52;
        }

        if (this.scrollY > this.maxScrollY) {
            this.scrollY = this.maxScrollY;
        }

    }

    public final void handleKeys(boolean pressedKeys[], boolean pressedKey[], int keypad[]) {
        // tick wraps at 100. Since 99 and 0 are both multiples of 3, animFrame advances on two
        // frames in a row at the wrap.
        ++this.tick;
        this.tick %= 100;
        if (this.tick % 3 == 0) {
            ++this.animFrame;
            if (this.animFrame > 3) {
                this.animFrame = 0;
            }
        }

        // eased scrolling toward the target, with 4-bit fixed-point remainders
        if (this.scrollX != this.targetX || this.scrollY != this.targetY) {
            // The distance times 4 is added to a remainder whose bits above the low four are whole
            // pixels, so each frame moves a quarter of the gap. A 40 px gap gives 160, a 10 px
            // step and remainder 0. A 3 px gap gives 12, no step yet, and the next 12 makes 24, a
            // 1 px step with 8 kept.
            this.stepX = this.targetX - this.scrollX << 2;
            this.stepY = this.targetY - this.scrollY << 2;
            this.fracX += this.stepX;
            this.scrollX += this.fracX >> 4;
            this.fracX &= 0xf;
            this.fracY += this.stepY;
            this.scrollY += this.fracY >> 4;
            this.fracY &= 0xf;
            if (this.scrollX < 0) {
                this.scrollX = 0;
            }
            if (this.scrollX > this.maxScrollX) {
                this.scrollX = this.maxScrollX;
            }
            if (this.scrollY < 0) {
                this.scrollY = 0;
            }
            if (this.scrollY > this.maxScrollY) {
                this.scrollY = this.maxScrollY;
            }
            if (this.maxScrollY < 0) {
                this.maxScrollY = 0;
            }
            if (this.targetY > this.maxScrollY) {
                this.targetY = this.maxScrollY;
            }
        }

        // Targets are recomputed after the step, so the view follows the bar's current y and keeps
        // it near mid-screen. Because targetX is negative and scrollX is clamped at 0, the easing
        // block runs on every frame.
        this.targetX = 0 - main.GameCanvas.screenWidth / 2;
        this.targetY = this.pageIndex - main.GameCanvas.screenHeight / 2;
        // Moves half the remaining distance each frame and snaps once the half rounds to 0. Since
        // -1 >> 1 is -1, a leftward slide ends in 1 px steps; at width 240 it goes 280, 142, 73,
        // 38, 21, 12, 8, 6, 5, 4.
        if (this.currentX != this.slideRestX) {
            if ((this.slideRestX - this.currentX) >> 1 == 0) {
                this.currentX = this.slideRestX;
            } else {
                this.currentX += (this.slideRestX - this.currentX) >> 1;
            }
        }

        // The bar eases toward its target the same way.
        if (this.pageIndex != this.highlightTargetY) {
            if ((this.highlightTargetY - this.pageIndex) >> 1 == 0) {
                this.pageIndex = this.highlightTargetY;
            } else {
                this.pageIndex += (this.highlightTargetY - this.pageIndex) >> 1;
            }
        }

        if (!(GameCanvasBase.dialogOpen | GameCanvasBase.menuOpen)) {
            // Navigation is read only once the bar has settled, and each handled key flag is
            // cleared, so one press moves exactly one row.
            if (this.pageIndex == this.highlightTargetY) {
                if (main.GameCanvas.keyDown[13]) {
                    main.GameCanvas.keyDown[13] = false;
                    ++this.selectedEntry;
                    // Moving past the last row wraps to row 0; with an empty list this also holds
                    // the selection at 0.
                    if (this.selectedEntry > results.size() - 1) {
                        this.selectedEntry = 0;
                        this.highlightTargetY = 70;
                    } else {
                        this.highlightTargetY += 26;
                    }
                } else if (main.GameCanvas.keyDown[12]) {
                    main.GameCanvas.keyDown[12] = false;
                    --this.selectedEntry;
                    // Moving above row 0 wraps to the last row and its y.
                    if (this.selectedEntry < 0) {
                        this.selectedEntry = results.size() - 1;
                        this.highlightTargetY = 70 + (results.size() - 1) * 26;
                    } else {
                        this.highlightTargetY -= 26;
                    }
                }
            }
        }

        GameCanvasBase.tickDialog();
        super.handleKeys(pressedKeys, pressedKey, keypad);
    }
}
