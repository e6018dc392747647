/*
 * Shows the first entry of the shared gifts list: its title is word-wrapped into 26-pixel rows,
 * and a fixed header carries its subtitle. The panel slides in from the right edge, and the view
 * eases toward a focus row. Both animations advance once per handleKeys tick by moving part of the
 * remaining distance. Keys 13 and 12 step the focus down or up through the wrapped lines, with
 * wraparound. With an empty list only a notice is drawn.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class GiftInfoScreen extends GameCanvasBase {
    /**
     * Wrapped title rows; set only when the list is non-empty and the title has text.
     */
    private String[] lines;
    private int index;
    /**
     * Y that pageIndex eases toward; row i of the list starts at 44 + 26 * i.
     */
    private int highlightTargetY;
    private int slideRestX;
    private int slidingX;
    public static Vector gifts = new Vector();
    private String text;

    public final void refresh() {
        if (gifts.size() > 0) {
            // Content height plus 100 minus the screen; e.g. 5 lines on a 208-pixel screen give
            // 130 - 208 + 100 = 22.
            this.maxScrollY = this.lines.length * 26 - GameCanvas.screenHeight + 100;
            if (this.maxScrollY < 0) {
                this.maxScrollY = 0;
            }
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
            // The lower bound of 31 is applied before the upper bound, so with the example maximum
            // of 22 the view starts at 22, not 31.
            if (this.scrollY < 31) {
                this.scrollY = 31;
            }
            if (this.scrollY > this.maxScrollY) {
                this.scrollY = this.maxScrollY;
            }
        }
    }

    public GiftInfoScreen() {
        if (gifts.size() > 0) {
            this.text = ((DailyGiftRecord) gifts.elementAt(0)).title;
            if (this.text.length() > 0) {
                this.lines = TextRenderer.regular.wrapText(this.text, GameCanvas.screenWidth - 40);
            }
        }
        // The focus starts at y 44, the top of row 0.
        this.pageIndex = this.highlightTargetY = 44;
        this.slideRestX = 4;
        // Starting 40 pixels past the right edge lets handleKeys slide the panel in to x 4.
        this.slidingX = GameCanvas.screenWidth + 40;
        this.refresh();
        this.rightCommand = new MenuItem("Quay l\u1ea1i", new GiftInfoBackAction(this));
        this.leftCommand = new MenuItem("", new GiftInfoBackLeftAction(this));
        this.centerCommand = new MenuItem("", new GiftInfoBackCenterAction(this));
    }

    public final void paintAll(Graphics g) {
        g.setClip(0, 18, GameCanvas.screenWidth, GameCanvas.screenHeight - 52);
        this.paintBackground(g);
        int i;
        if (gifts.size() > 0) {
            i = 0;
            // One more row is filled than there are lines, because line i's text is drawn at 76 +
            // 26 * i, inside the row below its fill index.
            while (i < this.lines.length + 1) {
                g.setColor(16777215);
                g.fillRect(this.slidingX, 44 + i * 26, GameCanvas.screenWidth - 8, 26);
                ++i;
            }
            i = 0;
            while (i < this.lines.length) {
                TextRenderer.regular.drawString(g, this.lines[i], this.slidingX + 9, 70 + i * 26 + 6, 0);
                ++i;
            }
        }
        // The header is drawn in screen coordinates with a full clip, so it stays fixed while the
        // rows beneath scroll.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        if (gifts.size() > 0) {
            g.setColor(8653898);
            g.fillRect(this.slidingX, 13, GameCanvas.screenWidth - 8, 31);
            g.drawImage(ImageCache.buttonBar, this.slidingX, 13, 20);
            g.setColor(4802889);
            g.fillRect(this.slidingX, 44, GameCanvas.screenWidth - 8, 31);
            g.fillRect(this.slidingX, 13, 1, 47);
            g.fillRect(this.slidingX + GameCanvas.screenWidth - 9, 13, 1, 47);
            g.setColor(15000804);
            g.fillRect(this.slidingX, 13, GameCanvas.screenWidth - 8, 1);
            g.fillRect(this.slidingX, 13, 1, 70);
            g.fillRect(this.slidingX + GameCanvas.screenWidth - 9, 13, 1, 70);
            TextRenderer.heading.drawString(g, "Th\u00f4ng tin qu\u00e0 t\u1eb7ng", this.slidingX + GameCanvas.screenWidth / 2, 19, 2);
            TextRenderer.heading.drawString(g, ((DailyGiftRecord) gifts.elementAt(0)).subtitle, this.slidingX + GameCanvas.screenWidth / 2, 49, 2);
        } else {
            // no gift entries: show the "no information" notice
            g.setColor(15112385);
            g.fillRect(0, GameCanvas.screenHeight / 2 - 10, GameCanvas.screenWidth, 40);
            TextRenderer.heading.drawString(g, "Ch\u01b0a c\u00f3 th\u00f4ng tin", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 2);
        }
        super.paintAll(g);
    }

    public final void paintBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-this.scrollX, -this.scrollY);
    }

    public final void handleKeys(boolean[] pressed, boolean[] released, int[] codes) {
        if (this.scrollX != this.targetX || this.scrollY != this.targetY) {
            // Each tick moves a quarter of the gap: the gap times 4 goes into an accumulator with
            // 4 fractional bits, whole pixels are taken with >> 4, and the low 4 bits carry over.
            // A gap of 40 gives 160, so the view moves 10 pixels.
            this.stepX = this.targetX - this.scrollX << 2;
            this.stepY = this.targetY - this.scrollY << 2;
            this.fracX += this.stepX;
            this.scrollX += this.fracX >> 4;
            this.fracX &= 15;
            this.fracY += this.stepY;
            this.scrollY += this.fracY >> 4;
            this.fracY &= 15;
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
        this.targetX = 0 - GameCanvas.screenWidth / 2;
        // With this target the focus row lands 20 pixels above the screen centre.
        this.targetY = this.pageIndex - GameCanvas.screenHeight / 2 + 20;
        if (this.slidingX != this.slideRestX) {
            // An arithmetic shift rounds negative gaps down, so a gap of -1 still moves by -1; the
            // snap only fires for a gap of 0 or 1. From 216 on a 176-pixel screen the panel
            // reaches 4 in eight ticks.
            if (this.slideRestX - this.slidingX >> 1 == 0) {
                this.slidingX = this.slideRestX;
            } else {
                this.slidingX += this.slideRestX - this.slidingX >> 1;
            }
        }
        if (gifts.size() > 0) {
            if (this.pageIndex != this.highlightTargetY) {
                if (this.highlightTargetY - this.pageIndex >> 1 == 0) {
                    this.pageIndex = this.highlightTargetY;
                } else {
                    this.pageIndex += this.highlightTargetY - this.pageIndex >> 1;
                }
            }
            // A step is taken only once the focus has arrived and no dialog or menu is open;
            // clearing the key flag consumes the press so it moves one row.
            if (!GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen && this.pageIndex == this.highlightTargetY) {
                if (GameCanvas.keyDown[13]) {
                    GameCanvas.keyDown[13] = false;
                    this.index++;
                    // Stepping past the last line wraps to row 0; stepping up from row 0 wraps to
                    // the last row at 44 + 26 * (n - 1), e.g. 122 for four lines.
                    if (this.index > this.lines.length - 1) {
                        this.index = 0;
                        this.highlightTargetY = 44;
                    } else {
                        this.highlightTargetY += 26;
                    }
                } else if (GameCanvas.keyDown[12]) {
                    GameCanvas.keyDown[12] = false;
                    this.index--;
                    if (this.index < 0) {
                        this.index = this.lines.length - 1;
                        this.highlightTargetY = 44 + (this.lines.length - 1) * 26;
                    } else {
                        this.highlightTargetY -= 26;
                    }
                }
            }
        }
        super.handleKeys(pressed, released, codes);
    }
}
