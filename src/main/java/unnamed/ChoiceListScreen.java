/*
 * Animated pick list of the ItemData rows in the static choiceItems vector, 26 px per row starting
 * at y 70. Every tick handleKeys eases the camera toward the highlight, slides the panel in from
 * the right and eases the highlight bar (pageIndex) toward targetOffsetY. Up and down keys are
 * taken only once the bar has settled, and they wrap around the list. The chosen row survives
 * across instances through lastSelected, and kind picks the header text and the category
 * SelectTask requests again.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class ChoiceListScreen extends GameCanvasBase
{
    /**
     * Index into choiceItems; kept in step with targetOffsetY, which equals 70 + selectedEntry *
     * 26.
     */
    int selectedEntry;
    private int targetOffsetY;
    /**
     * Shared by all instances and read in the constructor, so it must be filled before a screen is
     * built.
     */
    public static Vector choiceItems;
    private int slideRestX;
    /**
     * Current panel x; it starts off-screen and eases to slideRestX.
     */
    private int slidingX;
    /**
     * Cycles 0..3, advancing on ticks divisible by 3.
     */
    private int frame;
    private int tick;
    private int listHeight;
    private static int lastSelected;
    public int kind;
    public String title;
    public String subtitle;
    /**
     * Bounces between plus and minus the selected label's width, moving by swingStep each tick.
     */
    private int swingOffset;
    private int swingStep;
    
    public ChoiceListScreen(final int kind, final String title, final String subtitle) {
        this.swingStep = 2;
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        // A remembered index outside the current list falls back to 0, e.g. lastSelected 7 with 5
        // items gives 0.
        this.selectedEntry = ChoiceListScreen.lastSelected >= 0 && ChoiceListScreen.lastSelected < ChoiceListScreen.choiceItems.size() ? ChoiceListScreen.lastSelected : 0;
        // The highlight starts already settled, e.g. entry 2 gives 70 + 52 = 122.
        this.targetOffsetY = this.pageIndex = 70 + this.selectedEntry * 26;
        this.slideRestX = 4;
        // Starts 40 px past the right edge so the panel slides in.
        this.slidingX = GameCanvas.screenWidth + 40;
        // Example: 3 items give 31 + 78 = 109; with screenHeight 140 this is capped at 93.
        this.listHeight = 31 + ChoiceListScreen.choiceItems.size() * 26;
        if (this.listHeight > GameCanvas.screenHeight - 47) {
            this.listHeight = GameCanvas.screenHeight - 47;
        }
        this.refresh();
        final ChoiceListScreen screen;
        this.centerCommand = new MenuItem("", new OpenPredictFormAction(screen = this));
        screen.leftCommand = new MenuItem("Chọn", new OpenPredictFormAltAction(screen));
        // SelectTask requests this kind's category again from the server.
        screen.rightCommand = new MenuItem("Quay lại", new SelectTask(screen));
    }
    
    public final void paintAll(final Graphics g) {
        // Clipped to the body between y 70 and 33 px above the bottom, so scrolled rows do not
        // paint over the header.
        g.setClip(0, 70, GameCanvas.screenWidth, GameCanvas.screenHeight - 103);
        // Resets translation and applies the scroll offset, so rows drawn at fixed y positions
        // appear scrolled.
        this.paintBackground(g);
        for (int i = 0; i < ChoiceListScreen.choiceItems.size(); ++i) {
            if (i % 2 == 0) {
                g.setColor(16777215);
            }
            else {
                g.setColor(15000804);
            }
            g.fillRect(this.slidingX, 70 + i * 26, GameCanvas.screenWidth - 8, 26);
        }
        // Draws size + 2 separators from y 18, two more than the number of rows.
        for (int j = 0; j < ChoiceListScreen.choiceItems.size() + 2; ++j) {
            g.setColor(10068129);
            g.fillRect(this.slidingX, 18 + j * 26, GameCanvas.screenWidth - 8, 1);
        }
        g.setColor(15112385);
        // The highlight sits 3 px into its 26 px row and is 21 px high.
        g.fillRect(this.slidingX + 2, this.pageIndex + 3, GameCanvas.screenWidth - 12, 21);
        for (int k = 0; k < ChoiceListScreen.choiceItems.size(); ++k) {
            final ItemData arrays = (ItemData)ChoiceListScreen.choiceItems.elementAt(k);
            // The count is drawn only when positive; zero or negative counts leave the column
            // blank.
            if (arrays.count > 0) {
                TextRenderer.smallText.drawString(g, new StringBuffer(String.valueOf(arrays.count)).toString(), this.slidingX + 19, k * 26 + 77, 1);
            }
            TextRenderer.smallText.drawString(g, arrays.label, this.slidingX + 30, k * 26 + 77, 0);
        }
        // Translation and clip are reset so the header and title draw in screen coordinates,
        // unaffected by scroll.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        g.setColor(4802889);
        g.fillRect(this.slidingX, 44, GameCanvas.screenWidth - 8, 26);
        TextRenderer.titleText.drawString(g, "Số", this.slidingX + 4, 51, 0);
        TextRenderer.titleText.drawString(g, "Tên", this.slidingX + 30, 51, 0);
        g.setColor(8653898);
        g.fillRect(this.slidingX, 13, GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, this.slidingX, 13, 20);
        g.setColor(15000804);
        g.fillRect(this.slidingX, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(this.slidingX, 13, 1, 70);
        g.fillRect(this.slidingX + GameCanvas.screenWidth - 9, 13, 1, 70);
        if (this.kind == 0) {
            TextRenderer.titleText.drawString(g, "Dự đoán cầu thủ xuất sắc", this.slidingX + GameCanvas.screenWidth / 2, 19, 2);
        }
        else {
            TextRenderer.titleText.drawString(g, "Dự đoán vua phá lưới", this.slidingX + GameCanvas.screenWidth / 2, 19, 2);
        }
        // The base class paints after the list, so whatever it draws sits on top.
        super.paintAll(g);
    }
    
    public final void paintBackground(final Graphics graphics) {
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.translate(-this.scrollX, -this.scrollY);
    }
    
    public final void refresh() {
        // Example: 10 items on a 200 px screen give maxScrollY 260 - 200 + 102 = 162.
        this.maxScrollX = 4 * GameCanvas.screenWidth;
        this.maxScrollY = ChoiceListScreen.choiceItems.size() * 26 - GameCanvas.screenHeight + 102;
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
        // Scroll was just reset to 0, so this sets it to 52 unless maxScrollY is smaller; in that
        // case the next check lowers it to maxScrollY.
        if (this.scrollY < 52) {
            this.scrollY = 52;
        }
        if (this.scrollY > this.maxScrollY) {
            this.scrollY = this.maxScrollY;
        }
    }
    
    public final void handleKeys(final boolean[] keyDown, final boolean[] keyHeld, final int[] lastKey) {
        if (ChoiceListScreen.choiceItems.size() > 0) {
            // Guarded by the size check because elementAt(selectedEntry) would throw on an empty
            // list.
            this.swingOffset += this.swingStep;
            if (this.swingOffset > TextUtil.getWidth(((ItemData)ChoiceListScreen.choiceItems.elementAt(this.selectedEntry)).label)) {
                this.swingStep = -this.swingStep;
            }
            else if (this.swingOffset < -TextUtil.getWidth(((ItemData)ChoiceListScreen.choiceItems.elementAt(this.selectedEntry)).label)) {
                this.swingStep = -this.swingStep;
            }
        }
        // tick wraps at 100; since 99 and 0 are both divisible by 3, frame advances on two ticks
        // in a row at the wrap.
        this.tick = (this.tick + 1) % 100;
        if (this.tick % 3 == 0) {
            ++this.frame;
            if (this.frame > 3) {
                this.frame = 0;
            }
        }
        final GameCanvasBase gameCanvasBase = this;
        // The step is four times the remaining distance, summed in sixteenths, so each tick covers
        // a quarter of it: target 100 from 0 moves 25, then 300 sixteenths give 18 with 12
        // carried.
        if (this.scrollX != gameCanvasBase.targetX || gameCanvasBase.scrollY != gameCanvasBase.targetY) {
            gameCanvasBase.stepX = gameCanvasBase.targetX - gameCanvasBase.scrollX << 2;
            gameCanvasBase.stepY = gameCanvasBase.targetY - gameCanvasBase.scrollY << 2;
            gameCanvasBase.fracX += gameCanvasBase.stepX;
            gameCanvasBase.scrollX += gameCanvasBase.fracX >> 4;
            gameCanvasBase.fracX &= 0xF;
            gameCanvasBase.fracY += gameCanvasBase.stepY;
            gameCanvasBase.scrollY += gameCanvasBase.fracY >> 4;
            gameCanvasBase.fracY &= 0xF;
            if (gameCanvasBase.scrollX < 0) {
                gameCanvasBase.scrollX = 0;
            }
            if (gameCanvasBase.scrollX > gameCanvasBase.maxScrollX) {
                gameCanvasBase.scrollX = gameCanvasBase.maxScrollX;
            }
            if (gameCanvasBase.scrollY < 0) {
                gameCanvasBase.scrollY = 0;
            }
            if (gameCanvasBase.scrollY > gameCanvasBase.maxScrollY) {
                gameCanvasBase.scrollY = gameCanvasBase.maxScrollY;
            }
            // maxScrollY is raised to 0 only after scrollY was clamped against it, so a negative
            // limit first pulls scrollY negative, and the following tick clamps it back to 0.
            if (gameCanvasBase.maxScrollY < 0) {
                gameCanvasBase.maxScrollY = 0;
            }
            if (gameCanvasBase.targetY > gameCanvasBase.maxScrollY) {
                gameCanvasBase.targetY = gameCanvasBase.maxScrollY;
            }
        }
        // Targets are reset after the step, so the next tick eases toward centring the highlight;
        // since scrollX is clamped at 0 and targetX is negative, this branch runs every tick.
        gameCanvasBase.targetX = 0 - GameCanvas.screenWidth / 2;
        gameCanvasBase.targetY = gameCanvasBase.pageIndex - GameCanvas.screenHeight / 2;
        if (this.slidingX != this.slideRestX) {
            // Each tick covers half the remaining distance by arithmetic shift and snaps once that
            // half is 0; e.g. width 240 slides 280, 142, 73, 38, and so on toward 4.
            if (this.slideRestX - this.slidingX >> 1 == 0) {
                this.slidingX = this.slideRestX;
            }
            else {
                this.slidingX += this.slideRestX - this.slidingX >> 1;
            }
        }
        // While a dialog or menu is open, both the highlight easing and key navigation pause.
        if (!GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen) {
            if (this.pageIndex != this.targetOffsetY) {
                if (this.targetOffsetY - this.pageIndex >> 1 == 0) {
                    this.pageIndex = this.targetOffsetY;
                }
                else {
                    this.pageIndex += this.targetOffsetY - this.pageIndex >> 1;
                }
            }
            // Presses during the animation stay in keyDown and take effect once the bar settles.
            if (this.pageIndex == this.targetOffsetY) {
                // Slot 13 (codes -2/-39) moves down and wraps to the first row at y 70.
                if (GameCanvas.keyDown[13]) {
                    GameCanvas.keyDown[13] = false;
                    ++this.selectedEntry;
                    this.swingOffset = 0;
                    if (this.selectedEntry > ChoiceListScreen.choiceItems.size() - 1) {
                        this.selectedEntry = 0;
                        this.targetOffsetY = 70;
                    }
                    else {
                        this.targetOffsetY += 26;
                    }
                }
                else if (GameCanvas.keyDown[12]) {
                    GameCanvas.keyDown[12] = false;
                    --this.selectedEntry;
                    this.swingOffset = 0;
                    if (this.selectedEntry < 0) {
                        this.selectedEntry = ChoiceListScreen.choiceItems.size() - 1;
                        this.targetOffsetY = (ChoiceListScreen.choiceItems.size() - 1) * 26 + 70;
                    }
                    else {
                        this.targetOffsetY -= 26;
                    }
                }
            }
        }
        GameCanvasBase.tickDialog();
        // Stored each tick so the next ChoiceListScreen opens on the same row.
        ChoiceListScreen.lastSelected = this.selectedEntry;
        super.handleKeys(keyDown, keyHeld, lastKey);
    }
    
    static {
        ChoiceListScreen.choiceItems = new Vector();
    }
}
