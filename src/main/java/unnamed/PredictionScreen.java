/*
 * Shows the shared predictions list as a column of 26-pixel rows. Rows 0, 5, 10 and 15 are group
 * headers labelled A to D. Names are drawn for records whose id is not -1, and keys 13 and 12 move
 * a highlight bar over the other rows. The title above the list depends on kind. The panel slides
 * in from the right and the view eases toward the highlight once per handleKeys tick, but
 * selection waits until the slide ends. The chosen row carries over to the next instance through
 * the static lastIndex.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class PredictionScreen extends GameCanvasBase {
    public static Vector predictions = new Vector();
    /**
     * Index of the highlighted row; the bar's y, pageIndex, settles at 70 + 26 * currentIndex.
     */
    int currentIndex;
    private int highlightTargetY;
    private int slideRestX;
    private int slidingX;
    private int listPanelHeight;
    /**
     * Written every tick by handleKeys and read by the constructor, so a new screen reopens on the
     * last highlighted row.
     */
    private static int lastIndex;
    private int textInset;
    public String title;
    public String subtitle;
    public int kind;
    /**
     * Swings between plus and minus the pixel width of the current row's name, moving scrollStep
     * each tick; reset to 0 whenever the row changes.
     */
    private int scrollOffset;
    private int scrollStep = 2;

    public final void refresh() {
        this.maxScrollX = 4 * GameCanvas.screenWidth;
        // e.g. 20 rows on a 320-pixel screen give 520 - 320 + 102 = 302, and the clamps below
        // start the view at y 52.
        this.maxScrollY = predictions.size() * 26 - GameCanvas.screenHeight + 102;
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

    public PredictionScreen(String title, String subtitle, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.textInset = 10;
        // rows 0, 5, 10 and 15 are group headers and cannot be selected
        if (lastIndex == 0 || lastIndex == 5 || lastIndex == 10 || lastIndex == 15) {
            // A saved header index reopens on row 1, so a saved 5 becomes 1 rather than 6.
            this.currentIndex = 1;
        } else {
            this.currentIndex = lastIndex;
        }
        // e.g. a saved index of 7 puts the bar at 70 + 182 = 252.
        this.highlightTargetY = this.pageIndex = 70 + this.currentIndex * 26;
        this.slideRestX = 4;
        this.slidingX = GameCanvas.screenWidth + 40;
        this.listPanelHeight = 551;
        if (this.listPanelHeight > GameCanvas.screenHeight - 47) {
            this.listPanelHeight = GameCanvas.screenHeight - 47;
        }
        this.refresh();
        rightCommand = new MenuItem("Quay l\u1ea1i", new BackToPredictionMenuAction(this));
        // The centre and left commands are only created when none is already set; the back command
        // is always replaced.
        if (this.centerCommand == null) {
            this.centerCommand = new MenuItem("", new ItemSelectAction(this));
        }
        if (this.leftCommand == null) {
            this.leftCommand = new MenuItem("Ch\u1ecdn", new ItemSelectAltAction(this));
        }
    }

    public final void paintAll(Graphics g) {
        // Screens wider than 208 pixels clip 10 pixels more off the bottom of the list.
        if (GameCanvas.screenWidth > 208) {
            g.setClip(0, 44, GameCanvas.screenWidth, GameCanvas.screenHeight - 80);
        } else {
            g.setClip(0, 44, GameCanvas.screenWidth, GameCanvas.screenHeight - 70);
        }
        this.paintBackground(g);
        int i = 0;
        while (i < predictions.size()) {
            if (i % 2 == 0) {
                g.setColor(16777215);
            } else {
                g.setColor(15000804);
            }
            if (i == 0 || i == 5 || i == 10 || i == 15) {
                g.setColor(4802889);
                // Header rows get their own colour, overriding the alternating colour chosen
                // above.
                g.fillRect(this.slidingX, 44 + i * 26, GameCanvas.screenWidth - 8, 26);
                String title = "B\u1ea3ng A";
                if (i == 5) {
                    title = "B\u1ea3ng B";
                }
                if (i == 10) {
                    title = "B\u1ea3ng C";
                }
                if (i == 15) {
                    title = "B\u1ea3ng D";
                }
                TextRenderer.heading.drawString(g, title, this.slidingX + this.textInset, 50 + i * 26, 0);
            } else {
                g.fillRect(this.slidingX, 44 + i * 26, GameCanvas.screenWidth - 8, 26);
            }
            ++i;
        }
        i = 0;
        // Runs size + 1 times, drawing separators at 18 + 26 * i, starting one row above the first
        // row's top at 44.
        while (i <= predictions.size()) {
            g.setColor(10068129);
            g.fillRect(this.slidingX, 18 + i * 26, GameCanvas.screenWidth - 8, 1);
            ++i;
        }
        g.setColor(15112385);
        // pageIndex - 23 is 3 pixels inside the top of the highlighted row, which starts at
        // pageIndex - 26 = 44 + 26 * currentIndex; the bar is 21 pixels tall.
        g.fillRect(this.slidingX + 2, this.pageIndex - 26 + 3, GameCanvas.screenWidth - 12, 21);
        i = 0;
        while (i < predictions.size()) {
            OrderRecord answer;
            // Rows whose record id is -1 keep their fill but get no name.
            if ((answer = (OrderRecord)predictions.elementAt(i)).id != -1) {
                TextRenderer.regular.drawString(g, answer.name, this.slidingX + 2 + this.textInset, i * 26 + 77, 0);
            }
            ++i;
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(8653898);
        // The title bar is drawn in screen coordinates with a full clip, so it does not scroll
        // with the rows.
        g.fillRect(this.slidingX, 13, GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, this.slidingX, 13, 20);
        g.setColor(15000804);
        g.fillRect(this.slidingX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(this.slidingX, 13, 1, 70);
        g.fillRect(this.slidingX + GameCanvas.screenWidth - 9, 13, 1, 70);
        if (this.kind == 0) {
            // Narrow screens get the abbreviated titles, with the centre shifted 5 pixels right
            // instead of 4 left; a kind other than 0, 1 or 2 draws no title.
            if (GameCanvas.screenWidth > 208) {
                TextRenderer.heading.drawString(g, "D\u1ef1 \u0111o\u00e1n c\u1ea7u th\u1ee7 xu\u1ea5t s\u1eafc", this.slidingX + GameCanvas.screenWidth / 2 - 4, 19, 2);
            } else {
                TextRenderer.heading.drawString(g, "D.\u0111o\u00e1n c\u1ea7u th\u1ee7 xu\u1ea5t s\u1eafc", this.slidingX + GameCanvas.screenWidth / 2 + 5, 19, 2);
            }
        } else if (this.kind == 1) {
            if (GameCanvas.screenWidth > 208) {
                TextRenderer.heading.drawString(g, "D\u1ef1 \u0111o\u00e1n vua ph\u00e1 l\u01b0\u1edbi", this.slidingX + GameCanvas.screenWidth / 2 - 4, 19, 2);
            } else {
                TextRenderer.heading.drawString(g, "D\u1ef1 \u0111o\u00e1n vua ph\u00e1 l\u01b0\u1edbi", this.slidingX + GameCanvas.screenWidth / 2 + 5, 19, 2);
            }
        } else if (this.kind == 2) {
            if (GameCanvas.screenWidth > 208) {
                TextRenderer.heading.drawString(g, "D\u1ef1 \u0111o\u00e1n \u0111\u1ed9i b\u00f3ng v\u00f4 \u0111\u1ecbch", this.slidingX + GameCanvas.screenWidth / 2 - 4, 19, 2);
            } else {
                TextRenderer.heading.drawString(g, "D.\u0111o\u00e1n \u0111.b\u00f3ng v\u00f4 \u0111\u1ecbch", this.slidingX + GameCanvas.screenWidth / 2 + 5, 19, 2);
            }
        }
        super.paintAll(g);
    }

    public final void paintBackground(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-this.scrollX, -this.scrollY);
    }

    public final void handleKeys(boolean[] pressed, boolean[] released, int[] codes) {
        if (predictions.size() > 0) {
            this.scrollOffset += this.scrollStep;
            if (this.scrollOffset > TextUtil.getWidth(((OrderRecord) predictions.elementAt(currentIndex)).name)) {
                this.scrollStep = -this.scrollStep;
            } else if (this.scrollOffset < -TextUtil.getWidth(((OrderRecord) predictions.elementAt(currentIndex)).name)) {
                this.scrollStep = -this.scrollStep;
            }
        }
        // Moves a quarter of the remaining gap per tick, keeping 4 fractional bits in fracX and
        // fracY; e.g. a gap of -20 gives -80, so the view moves 5 pixels.
        if (this.scrollX != this.targetX || this.scrollY != this.targetY) {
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
        // Centres the highlight vertically: pageIndex ends up at screen y screenHeight / 2.
        this.targetY = this.pageIndex - GameCanvas.screenHeight / 2;
        if (this.slidingX != this.slideRestX) {
            if (this.slideRestX - this.slidingX >> 1 == 0) {
                this.slidingX = this.slideRestX;
            } else {
                this.slidingX += this.slideRestX - this.slidingX >> 1;
            }
        }
        // The highlight neither eases nor accepts keys until the panel has finished sliding in.
        if (this.slidingX == this.slideRestX) {
            if (this.pageIndex != this.highlightTargetY) {
                if (this.highlightTargetY - this.pageIndex >> 1 == 0) {
                    this.pageIndex = this.highlightTargetY;
                } else {
                    this.pageIndex += this.highlightTargetY - this.pageIndex >> 1;
                }
            }
            // A key is accepted only when the bar has arrived and no menu or dialog is open;
            // clearing the key flag consumes the press.
            if (!GameCanvasBase.menuOpen && !GameCanvasBase.dialogOpen && this.pageIndex == this.highlightTargetY) {
                if (GameCanvas.keyDown[13]) {
                    GameCanvas.keyDown[13] = false;
                    this.currentIndex++;
                    this.scrollOffset = 0;
                    // Moving down past the last row wraps to row 0 at y 70, which the header check
                    // below bumps to row 1 at y 96.
                    if (this.currentIndex > PredictionScreen.predictions.size() - 1) {
                        this.currentIndex = 0;
                        this.highlightTargetY = 70;
                    } else {
                        this.highlightTargetY += 26;
                    }
                    // Skips a header by one more row: from 4 the bar lands on 6 at y 226.
                    if (this.currentIndex == 0 || this.currentIndex == 5 || this.currentIndex == 10 || this.currentIndex == 15) {
                        this.currentIndex++;
                        this.scrollOffset = 0;
                        this.highlightTargetY += 26;
                    }
                } else if (GameCanvas.keyDown[12]) {
                    GameCanvas.keyDown[12] = false;
                    this.currentIndex--;
                    this.scrollOffset = 0;
                    // Reaching row 0 or below wraps to the last row at 70 + 26 * (size - 1), so
                    // the header at row 0 is never selected moving up.
                    if (this.currentIndex <= 0) {
                        this.currentIndex = PredictionScreen.predictions.size() - 1;
                        this.highlightTargetY = 70 + (PredictionScreen.predictions.size() - 1) * 26;
                    } else {
                        this.highlightTargetY -= 26;
                    }
                    // Row 0 is not listed because the wrap above already handles it; from 6 the
                    // bar stops at 4, y 174.
                    if (this.currentIndex == 5 || this.currentIndex == 10 || this.currentIndex == 15) {
                        this.currentIndex--;
                        this.scrollOffset = 0;
                        this.highlightTargetY -= 26;
                    }
                }
            }
        }
        lastIndex = this.currentIndex;
        GameCanvasBase.tickDialog();
        super.handleKeys(pressed, released, codes);
    }
}
