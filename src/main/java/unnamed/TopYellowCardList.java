/*
 * Shows the yellow-card table: ItemData rows from the static entries vector that slide in from the
 * right, a highlight bar that eases between rows, and a view that follows the bar. handleKeys is
 * the per-tick update: it animates the bottom arrow and the selected name, eases the scroll,
 * slides the table, moves the bar, and reads keys 13 and 12 only after the bar has stopped.
 * paintAll draws the rows under the scroll translation, then resets it to draw the fixed header,
 * title and arrow. The center and left commands run ShowTopRedCardsAltAction and
 * ShowTopRedCardsAction.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class TopYellowCardList extends GameCanvasBase {
    /**
     * Both header arrays have the same text; every column width is taken from wideHeaders.length,
     * which is four.
     */
    private String[] wideHeaders = {"Hạng", "Tên", "Đội", "S.T"};
    private String[] narrowHeaders = {"Hạng", "Tên", "Đội", "S.T"};

    private int selectedEntry;
    /**
     * This is the target y of the highlight bar, not of the scroll: pageIndex eases toward it, 70
     * plus 26 per row.
     */
    private int targetScrollY;
    public static Vector entries = new Vector();

    private int targetListX;
    /**
     * listX is the table's left edge; it eases from screenWidth + 40 to targetListX, which is 4.
     */
    private int listX;
    /**
     * Arrow offset from 0 to 3.
     */
    private int blinkFrame;
    private int tick;
    private int listHeight;

    /**
     * Set only above width 208, to a tenth of the width, e.g. 24 at width 240; it shifts the team
     * and count columns on 240+ screens and headers 2 and 3 on any screen over 208.
     */
    private int extraColumnOffset;
    /**
     * Horizontal shift of the selected long name; highlightStep flips once the offset passes plus
     * or minus the name's pixel width.
     */
    private int highlightOffset;
    private int highlightStep = 2;

    public TopYellowCardList() {
        if (GameCanvas.screenWidth > 208) {
            extraColumnOffset = GameCanvas.screenWidth / 10;
        }

        // pageIndex holds the bar's y and starts on row 0 at 70.
        pageIndex = 70;
        targetScrollY = 70;
        targetListX = 4;
        listX = GameCanvas.screenWidth + 40;
        listHeight = 31 + entries.size() * 26;
        if (listHeight > GameCanvas.screenHeight - 47) {
            listHeight = GameCanvas.screenHeight - 47;
        }

        refresh();
        centerCommand = new MenuItem(" ", new ShowTopRedCardsAltAction(this));
        leftCommand = new MenuItem(" ", new ShowTopRedCardsAction(this));
        rightCommand = new MenuItem("Quay lại", new TopYellowCardsBackAction(this));
    }

    public final void paintAll(Graphics g) {
        int rowY;
        int i;

        // The row band is clipped from y 70 down to 33 pixels above the bottom; paintBackground
        // then applies the scroll.
        g.setClip(0, 70, GameCanvas.screenWidth, GameCanvas.screenHeight - 103);
        paintBackground(g);

        for (i = 0; i < entries.size(); i++) {
            rowY = 70 + i * 26;
            if (i % 2 == 0) {
                g.setColor(0xFFFFFF);
            } else {
                g.setColor(0xE4E4E4);
            }
            g.fillRect(listX, rowY, GameCanvas.screenWidth - 8, 26);
        }

        // Separator lines fall every 26 pixels from y 18, two more than there are rows.
        for (i = 0; i < entries.size() + 2; i++) {
            rowY = 18 + i * 26;
            g.setColor(0x99A0A1);
            g.fillRect(listX, rowY, GameCanvas.screenWidth - 8, 1);
        }

        g.setColor(0xE698C1);
        // The bar sits 2 pixels in from each side and 3 below its row top, 21 high.
        g.fillRect(listX + 2, pageIndex + 3, GameCanvas.screenWidth - 12, 21);

        for (i = 0; i < entries.size(); i++) {
            ItemData item = (ItemData) entries.elementAt(i);

            // Screen width picks the layout: 209 to 239 cuts names longer than 15 letters, 208 or
            // less cuts names and teams longer than 9, and 240 and up draws the full text with
            // extraColumnOffset.
            if (GameCanvas.screenWidth > 208 && GameCanvas.screenWidth < 240) {
                if (item.name.length() > 15) {
                    TextRenderer.rowText.drawString(g, item.name.substring(0, 15) + "...", listX + 20, 51 + 26 + i * 26, 0);
                } else {
                    TextRenderer.rowText.drawString(g, item.name, listX + 20, 51 + 26 + i * 26, 0);
                }

                TextRenderer.rowText.drawString(g, "" + item.rank, listX + 9, 51 + 26 + i * 26, 0);
                TextRenderer.rowText.drawString(g, "" + item.team, listX + 2 * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4, 51 + 26 + i * 26, 0);
                // At width 220 the column is 54 wide, so the team sits at listX + 112 and the
                // count at listX + 184.
                TextRenderer.rowText.drawString(g, "" + item.score, listX + 3 * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4 + 18, 51 + 26 + i * 26, 1);

            } else if (GameCanvas.screenWidth <= 208) {
                if (item.name.length() > 9) {
                    if (selectedEntry == i) {
                        // the selected long name scrolls back and forth inside its own clip
                        g.setClip(6, i * 26 + 77, 70, 18);
                        TextRenderer.rowText.drawString(g, item.name, listX + 20 + highlightOffset, i * 26 + 77, 0);
                        TextRenderer.rowText.drawString(g, "" + item.rank, listX + 8 + highlightOffset, i * 26 + 77, 0);
                        // Restores the row band: under the scroll translation, y scrollY + 70 is
                        // screen y 70.
                        g.setClip(4, scrollY + 70, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 103);
                    } else {
                        TextRenderer.rowText.drawString(g, item.name.substring(0, 9) + "...", listX + 20, 51 + 26 + i * 26, 0);
                        TextRenderer.rowText.drawString(g, "" + item.rank, listX + 8, 51 + 26 + i * 26, 0);
                    }
                } else {
                    // Short names on narrow screens go at the column width minus 26, which is
                    // listX + 17 at width 176.
                    TextRenderer.rowText.drawString(g, item.name, listX + 1 * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4 - 30, 51 + 26 + i * 26, 0);
                    TextRenderer.rowText.drawString(g, "" + item.rank, listX + 6, 51 + 26 + i * 26, 0);
                }

                if (item.team.length() > 9) {
                    String shortTeam = item.team.substring(0, 9);
                    TextRenderer.rowText.drawString(g, shortTeam + "...", listX + 2 * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4, 51 + 26 + i * 26, 0);
                } else {
                    TextRenderer.rowText.drawString(g, item.team, listX + 2 * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4, 51 + 26 + i * 26, 0);
                }

                // Here the count sits 10 pixels further right than in the other layouts: listX +
                // 161 at width 176.
                TextRenderer.rowText.drawString(g, "" + item.score, listX + 3 * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4 + 28, 51 + 26 + i * 26, 1);

            } else if (GameCanvas.screenWidth >= 240) {
                TextRenderer.rowText.drawString(g, item.name, listX + 20, 51 + 26 + i * 26, 0);
                TextRenderer.rowText.drawString(g, "" + item.rank, listX + 9, 51 + 26 + i * 26, 0);
                TextRenderer.rowText.drawString(g, "" + item.team, listX + extraColumnOffset + 2 * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4, 51 + 26 + i * 26, 0);
                TextRenderer.rowText.drawString(g, "" + item.score, listX + extraColumnOffset + 3 * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4 + 18, 51 + 26 + i * 26, 1);
            }
        }

        // Resetting the translation and clip keeps the header area in place while the rows scroll.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

        g.setColor(0x494949);
        g.fillRect(listX, 44, GameCanvas.screenWidth - 8, 26);

        if (GameCanvas.screenWidth > 208) {
            for (i = 0; i < wideHeaders.length; i++) {
                rowY = 51;
                // Headers 0 and 1 use the plain column position, with 1 moved 10 pixels left;
                // headers 2 and 3 add extraColumnOffset + 6.
                if (i == 0 || i == 1) {
                    TextRenderer.headerText.drawString(g, wideHeaders[i], listX - (i == 1 ? 10 : 0) + i * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4, rowY, 0);
                } else {
                    TextRenderer.headerText.drawString(g, wideHeaders[i], listX + extraColumnOffset + 6 + i * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4, rowY, 0);
                }
            }
        } else {
            for (i = 0; i < narrowHeaders.length; i++) {
                rowY = 51;
                if (i == 3) {
                    // On narrow screens header 3 sits at +18 instead of +4.
                    TextRenderer.headerText.drawString(g, narrowHeaders[i], listX + i * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 18, rowY, 0);
                } else {
                    TextRenderer.headerText.drawString(g, narrowHeaders[i], listX - (i == 1 ? 10 : 0) + i * ((GameCanvas.screenWidth - 4) / wideHeaders.length) + 4, rowY, 0);
                }
            }
        }

        g.setColor(0x840C4A);
        g.fillRect(listX, 13, GameCanvas.screenWidth - 9, 31);
        // Anchor 20 is TOP | LEFT in MIDP Graphics.
        g.drawImage(ImageCache.buttonBar, listX, 13, 20);
        g.setColor(0xE4E4E4);
        g.fillRect(listX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(listX, 13, 1, 70);
        g.fillRect(listX + GameCanvas.screenWidth - 9, 13, 1, 70);

        TextRenderer.headerText.drawString(g, "Top Thẻ vàng", listX + GameCanvas.screenWidth / 2, 13 + 6, 2);
        // Draws the 8 by 11 region with anchor 36 (BOTTOM | LEFT) at the screen's bottom;
        // blinkFrame nudges it 0 to 3 pixels right.
        g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, listX + blinkFrame, GameCanvas.screenHeight - 10, 36);

        super.paintAll(g);
    }

    public final void paintBackground(Graphics g) {
        // Clearing the old translation first keeps repeated calls from accumulating.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-scrollX, -scrollY);
    }

    public final void refresh() {
        maxScrollX = 4 * GameCanvas.screenWidth;
        // For example, 10 rows on a 208-high screen give 260 - 208 + 102 = 154.
        maxScrollY = entries.size() * 26 - GameCanvas.screenHeight + 102;
        targetY = 0;
        scrollY = 0;
        targetX = 0;
        scrollX = 0;

        if (maxScrollX < 0) {
            maxScrollX = 0;
        }
        if (scrollX < 0) {
            scrollX = 0;
        }
        if (scrollX > maxScrollX) {
            scrollX = maxScrollX;
        }
        // scrollY is reset to 0, raised to 52 and then capped by maxScrollY, which can lower it
        // again for a short list.
        if (scrollY < 52) {
            scrollY = 52;
        }
        if (scrollY > maxScrollY) {
            scrollY = maxScrollY;
        }
    }

    public final void handleKeys(boolean[] arrowKeys, boolean[] keyCodes, int[] keys) {
        GameCanvasBase self = this;
        // tick runs from 0 to 99; every third tick advances blinkFrame, which wraps after 3.
        tick = (tick + 1) % 100;
        if (tick % 3 == 0) {
            blinkFrame++;
            if (blinkFrame > 3) {
                blinkFrame = 0;
            }
        }

        if (entries.size() > 0) {
            // The offset advances every tick and reverses one step after passing a bound.
            highlightOffset += highlightStep;

            String currentItem = ((ItemData) entries.elementAt(selectedEntry)).name;
            if (highlightOffset > TextUtil.getWidth(currentItem)) {
                highlightStep = -highlightStep;
            } else if (highlightOffset < -TextUtil.getWidth(currentItem)) {
                highlightStep = -highlightStep;
            }
        }

        // ease the scroll position toward its target in 1/16 steps
        if (scrollX != self.targetX || self.scrollY != self.targetY) {
            // Each call covers a quarter of the gap: the gap times 4 goes into an accumulator
            // counted in sixteenths, whole pixels are taken with >> 4 and the remainder is kept by
            // & 0xF. From 0 toward -100, the first step is -25 with nothing left over.
            self.stepX = self.targetX - self.scrollX << 2;
            self.stepY = self.targetY - self.scrollY << 2;
            self.fracX += self.stepX;
            self.scrollX += self.fracX >> 4;
            self.fracX &= 0xF;
            self.fracY += self.stepY;
            self.scrollY += self.fracY >> 4;
            self.fracY &= 0xF;

            if (self.scrollX < 0) {
                self.scrollX = 0;
            }
            if (self.scrollX > self.maxScrollX) {
                self.scrollX = self.maxScrollX;
            }
            if (self.scrollY < 0) {
                self.scrollY = 0;
            }
            if (self.scrollY > self.maxScrollY) {
                self.scrollY = self.maxScrollY;
            }
            if (self.maxScrollY < 0) {
                self.maxScrollY = 0;
            }
            if (self.targetY > self.maxScrollY) {
                self.targetY = self.maxScrollY;
            }
        }

        // These are set after the easing, so they apply from the next call; the view centers on
        // the bar, and the negative x target is clamped so scrollX stays 0.
        self.targetX = 0 - GameCanvas.screenWidth / 2;
        self.targetY = self.pageIndex - GameCanvas.screenHeight / 2;

        if (listX != targetListX) {
            // Halves the gap each call; a gap of +1 halves to 0 and is snapped, while a negative
            // gap bottoms out at -1 and keeps moving. At width 176 listX runs 216, 110, 57, 30,
            // 17, 10, 7, 5, 4.
            if (targetListX - listX >> 1 == 0) {
                listX = targetListX;
            } else {
                listX += targetListX - listX >> 1;
            }
        }

        if (pageIndex != targetScrollY) {
            // The bar uses the same halving: from 70 toward 96 it goes 83, 89, 92, 94, 95, then
            // snaps to 96.
            if (targetScrollY - pageIndex >> 1 == 0) {
                pageIndex = targetScrollY;
            } else {
                pageIndex += targetScrollY - pageIndex >> 1;
            }
        }

        // Keys are read only once the bar has arrived; a press made while it moves stays set in
        // GameCanvas.keyDown until then.
        if (pageIndex == targetScrollY) {
            if (GameCanvas.keyDown[13]) {
                // Clearing the key makes one press move one row.
                GameCanvas.keyDown[13] = false;
                selectedEntry++;
                highlightOffset = 0;

                // Moving past the last row wraps to row 0 and bar y 70.
                if (selectedEntry > entries.size() - 1) {
                    selectedEntry = 0;
                    targetScrollY = 70;
                } else {
                    targetScrollY += 26;
                }
            } else if (GameCanvas.keyDown[12]) {
                GameCanvas.keyDown[12] = false;
                selectedEntry--;
                highlightOffset = 0;

                if (selectedEntry < 0) {
                    selectedEntry = entries.size() - 1;
                    // Moving up from row 0 wraps to the last row; with 5 rows that gives row 4 and
                    // bar y 174.
                    targetScrollY = (entries.size() - 1) * 26 + 70;
                } else {
                    targetScrollY -= 26;
                }
            }
        }

        GameCanvasBase.tickDialog();
        super.handleKeys(arrowKeys, keyCodes, keys);
    }
}
