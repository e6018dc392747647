/*
 * Paints a list row with a title, one line of description and a third text line, plus an optional
 * fourth line near the right edge, beside an icon that falls back to /i.png. The first constructor
 * builds a plain row; the second adds a status badge whose buttonState selects the wait icon (0)
 * or ok icon (1). paint advances an animation frame. On the store screen with scrolling set, it
 * bounces an overlong description sideways inside a clip; otherwise it draws only the first
 * wrapped line. setSize fixes the height that paint and paintFocus rely on, and handleKey runs the
 * listener on key 16.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import main.GameCanvas;
import main.ScreenManager;

public final class InfoPanel extends ListItem {

    private String[] lines;
    private String[] wrappedLines;
    private Image icon;
    private Image okIcon;
    private Image waitIcon;
    /**
     * Colour index for the title when no icon could be shown.
     */
    private int colorIndex = 0;
    private Action listener;
    private boolean selectable;
    private boolean hasButton;
    private boolean confirmed;
    private int animTick;
    private int frameIndex;

    /**
     * Horizontal shift of the scrolling description, changed by scrollSpeed on each paint.
     */
    private int scrollOffset;
    /**
     * Set from outside; it only has an effect while the store screen is current.
     */
    public boolean scrolling;

    /**
     * -1 shows no badge, 0 the wait icon and 1 the ok icon; it is read only when hasButton is set.
     */
    private int buttonState = -1;
    /**
     * Its sign is the scroll direction, and paint flips it at each limit.
     */
    private int scrollSpeed = 2;

    /**
     * Plain row without a badge. lines needs at least three entries, since index 1 is wrapped here
     * and paint reads index 2.
     */
    public InfoPanel(String[] lines, Image icon, boolean showCoin, Action listener, boolean selectable, boolean small, boolean reward, boolean clickable) {
        this.lines = lines;
        this.icon = icon;
        this.listener = listener;
        this.selectable = false;
        this.hasButton = false;
        this.confirmed = false;
        this.scrolling = false;

        TextUtil.getWidth(lines[0]);

        // If /i.png also fails to load, icon stays null, the title is drawn where the icon would
        // be and no separator line is painted.
        if (icon == null) {
            try {
                this.icon = Image.createImage("/i.png");
            } catch (Exception e) {
                System.out.println("error load img ing infoModel");
            }
        }
        if (this.okIcon == null) {
            try {
                this.okIcon = Image.createImage("/ok.png");
            } catch (Exception e) {
            }
        }
        if (this.waitIcon == null) {
            try {
                this.waitIcon = Image.createImage("/wait.png");
            } catch (Exception e) {
            }
        }
        // Wrapped once to screen width minus 50; only the first wrapped line is ever drawn.
        this.wrappedLines = TextUtil.wrapText(lines[1], GameCanvas.screenWidth - 50);
    }

    /**
     * Badge row: hasButton is set, and state chooses which badge paint shows.
     */
    public InfoPanel(String[] lines, Image icon, boolean showCoin, Action listener, int state, boolean selectable, boolean small) {
        this.lines = lines;
        this.icon = icon;
        this.listener = listener;
        this.hasButton = true;
        this.scrolling = false;
        this.buttonState = state;

        TextUtil.getWidth(lines[0]);

        if (icon == null) {
            try {
                this.icon = Image.createImage("/i.png");
            } catch (Exception e) {
                System.out.println("error load img ing infoModel");
            }
        }
        if (this.okIcon == null) {
            try {
                this.okIcon = Image.createImage("/ok.png");
            } catch (Exception e) {
            }
        }
        if (this.waitIcon == null) {
            try {
                this.waitIcon = Image.createImage("/wait.png");
            } catch (Exception e) {
            }
        }
        this.wrappedLines = TextUtil.wrapText(lines[1], GameCanvas.screenWidth - 50);
    }

    public final void paint(Graphics g) {
        animTick = (animTick + 1) % 100;
        if (animTick % 2 == 0) {
            frameIndex++;
            if (frameIndex > 3) {
                frameIndex = 0;
            }
        }

        int iconUsedWidth = 70;

        // An icon under 2 px tall moves the text column from x=70 to x=20.
        if (icon != null && icon.getHeight() < 2) {
            iconUsedWidth = 20;
        }

        // bounce the description text back and forth between the two limits
        scrollOffset += scrollSpeed;
        if (scrollOffset > GameCanvas.screenWidth / 2 - iconUsedWidth) {
            scrollSpeed = -scrollSpeed;
        } else if (scrollOffset < -TextUtil.getWidth(lines[1])) {
            scrollSpeed = -scrollSpeed;
        }

        int tempX = 0;
        if (icon != null) {
            // Anchor 6 (LEFT|VCENTER) centres the icon vertically in the row. tempX also shifts
            // the badge so it lines up under the icon.
            tempX = icon.getWidth() + 10;
            g.drawImage(icon, 35 - tempX / 2, (height >> 1) + top, 6);
        } else {
            TextUtil.drawString(g, lines[0], iconUsedWidth, top + 3, colorIndex);
        }
        TextUtil.drawString(g, lines[0], iconUsedWidth, top + 3, 0);
        if (ScreenManager.currentScreen == ScreenManager.findScreenByName("store")) {
            if (scrolling) {
                // Scrolls only when the description would overflow the space between equal left
                // and right margins; shorter text is drawn still.
                if (iconUsedWidth + TextUtil.getWidth(lines[1]) > GameCanvas.screenWidth - iconUsedWidth) {
                    // Clips to the 16 px description band, then restores the store screen's list
                    // area (from scrollY+45, height minus 88) so later rows are not cut to this
                    // band.
                    g.setClip(iconUsedWidth, top + 19, GameCanvas.screenWidth - iconUsedWidth - 8, 16);
                    TextUtil.drawString(g, lines[1], iconUsedWidth + scrollOffset, top + 19, 0);
                    g.setClip(4, ScreenManager.currentScreen.scrollY + 45, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 88);
                } else {
                    TextUtil.drawString(g, lines[1], iconUsedWidth, top + 19, 0);
                }
            } else {
                TextUtil.drawString(g, wrappedLines[0], iconUsedWidth, top + 19, 0);
            }
        } else {
            TextUtil.drawString(g, wrappedLines[0], iconUsedWidth, top + 19, 0);
        }
        TextUtil.drawString(g, lines[2], iconUsedWidth, top + 35, 0);
        if (lines.length > 3) {
            TextUtil.drawString(g, lines[3], GameCanvas.screenWidth - 2, top + 45, 1);
        }
        if (selectable) {
            if (hasButton) {
                g.drawRegion(null, 0, 12 * frameIndex, 12, 12, 0, 40 - tempX / 2, top + height - 6, 6);
                if (confirmed) {
                    g.drawImage(okIcon, 40 - tempX / 2, top + height - 6, 6);
                }
            }
        }

        if (hasButton) {
            if (buttonState == 0) {
                g.drawImage(waitIcon, 40 - tempX / 2, top + height - 6, 6);
            }
            if (buttonState == 1) {
                g.drawImage(okIcon, 40 - tempX / 2, top + height - 6, 6);
            }
        }

        // Separator drawn 2 px below the row, only when an icon exists.
        if (icon != null) {
            g.setColor(0x99A0A1);
            g.drawLine(4, top + height + 2, GameCanvas.screenWidth - 8, top + height + 2);
        }
    }

    public final void onEnter() {
    }

    /**
     * Runs the listener, if any, and returns false for key 16; returns true for every other key.
     */
    public final boolean handleKey(int key) {
        if (key == 16) {
            if (listener != null) {
                listener.execute();
            }
            return false;
        }
        return true;
    }

    public final void setSize(int newWidth, int y) {
        this.width = newWidth;
        // Three text lines plus 12 px padding, raised to the icon's height when that is taller;
        // for example, a lineHeight of 16 gives 60.
        this.height = TextUtil.lineHeight * 3 + 12;
        if (icon != null && icon.getHeight() > height) {
            height = icon.getHeight();
        }
    }

    public final int getHeight() {
        return this.height;
    }

    public final void paintFocus(Graphics graphics) {
        // Pink fill with a white outline; arcs of 0 give square corners, and both shapes extend 1
        // px past the row height.
        graphics.setColor(0xE698C1);
        graphics.fillRect(left + 4, top + 1, width - 9, height + 1);
        graphics.setColor(0xFFFFFF);
        graphics.drawRoundRect(left + 4, top + 1, width - 9, height + 1, 0, 0);
    }
}
