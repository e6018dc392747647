/*
 * Lets the player pick an avatar from a four-column grid, with the selection kept as index 0 to
 * 15. Each tick, handleKeys advances a bounce counter and, unless a dialog or menu is open, moves
 * the static selected index with wrap-around. It also eases the grid in from off-screen right.
 * paintOverlay then draws each entry of ScreenManager.teamEntries in its cell, surrounds the
 * selected cell with four bouncing arrows and copies that entry's name into hintText. Because
 * selected is static, the choice outlives each picker instance.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import main.GameCanvas;
import main.ScreenManager;

public final class AvatarPicker extends GameCanvasBase {

    private int gridTop;
    private int animTick;
    /**
     * Cycles 0..3, stepping once every two ticks; each arrow moves by it toward the selected cell.
     */
    private int bounceOffset;
    private int slideRestX;
    /**
     * Current x of the first column's centre; it starts 40 px past the right edge and converges on
     * slideRestX.
     */
    private int slideX;
    /**
     * Kept in 0..15 by handleKeys; the constructor resets it to 0 only when it is negative.
     */
    public static int selected;
    /**
     * Pixel distance between cell centres, used for both columns and rows.
     */
    private int cellSize;

    public AvatarPicker() {
        this.gridTop = GameCanvas.screenHeight / 2 - 65;
        this.cellSize = 50;
        if (selected < 0) {
            selected = 0;
        }
        this.hintText = "Hình đại diện";
        this.slideX = GameCanvas.screenWidth + 40;
        // Column 0's centre rests 75 px left of the screen centre, so four 50 px columns sit
        // roughly centred.
        this.slideRestX = GameCanvas.screenWidth / 2 - 75;
        this.centerCommand = new MenuItem(" ", new ChooseAvatarAction(this));
        this.leftCommand = new MenuItem("Chọn", new ChooseAvatarAction(this));
        if (this.rightCommand == null) {
            this.rightCommand = new MenuItem("Quay lại", new OpenOptionsMenuAction(this));
        }
        // Screens wider than 208 px keep 50 px cells; narrower ones use 36 px cells and move the
        // grid down 14 px.
        if (GameCanvas.screenWidth > 208) {
            this.cellSize = 50;
        } else {
            this.gridTop = GameCanvas.screenHeight / 2 - 65 + 14;
            this.cellSize = 36;
        }
    }

    @Override
    public final void handleKeys(boolean[] keysDown, boolean[] keysHeld, int[] keyCodes) {
        this.animTick = (this.animTick + 1) % 100;
        if (this.animTick % 2 == 0) {
            this.bounceOffset++;
            if (this.bounceOffset > 3) {
                this.bounceOffset = 0;
            }
        }

        // Only one direction is handled per tick, and its flag is cleared afterwards so a single
        // press moves exactly one cell.
        if (!GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen) {
            // Flag 15 steps forward and flag 14 steps back through all sixteen cells, wrapping 15
            // to 0 and 0 to 15.
            if (GameCanvas.keyDown[15]) {
                ++selected;
                if (selected > 15) {
                    selected = 0;
                }

                GameCanvas.keyDown[15] = false;
            } else if (GameCanvas.keyDown[14]) {
                --selected;
                if (selected < 0) {
                    selected = 15;
                }

                GameCanvas.keyDown[14] = false;
            } else if (GameCanvas.keyDown[13]) {
                // move one row down, wrapping to the top row of the 4x4 grid
                selected += 4;
                // Starting from 0..15 the sum is 4..19, and 16..19 wrap to row 0 of the same
                // column, e.g. 14+4=18 becomes 2.
                if (selected == 16) {
                    selected = 0;
                } else if (selected == 17) {
                    selected = 1;
                } else if (selected == 18) {
                    selected = 2;
                } else if (selected == 19) {
                    selected = 3;
                } else if (selected == 20) {
                    selected = 4;
                }

                GameCanvas.keyDown[13] = false;
            } else if (GameCanvas.keyDown[12]) {
                // move one row up, wrapping to the bottom row of the 4x4 grid
                selected -= 4;
                // Starting from row 0 gives -4..-1, which wraps to row 3 of the same column, e.g.
                // 1-4=-3 becomes 13.
                if (selected == -5) {
                    selected = 11;
                } else if (selected == -4) {
                    selected = 12;
                } else if (selected == -3) {
                    selected = 13;
                } else if (selected == -2) {
                    selected = 14;
                } else if (selected == -1) {
                    selected = 15;
                }

                GameCanvas.keyDown[12] = false;
            }
        }

        // ease the grid towards its target position
        if (this.slideX != this.slideRestX) {
            // Each tick covers half the remaining gap, and >> rounds down. With width 240 the rest
            // is 45 and the start is 280, giving 162, 103, 74, 59, 52, 48, 46, 45. A gap of 1
            // halves to 0 and snaps; a gap of -1 shifts to -1 and lands exactly.
            if (this.slideRestX - this.slideX >> 1 == 0) {
                this.slideX = this.slideRestX;
            } else {
                this.slideX = this.slideX + (this.slideRestX - this.slideX >> 1);
            }
        }

        GameCanvasBase.tickDialog();
        super.handleKeys(keysDown, keysHeld, keyCodes);
    }

    @Override
    public final void paintOverlay(Graphics g) {

        // Cell i sits at column i % 4 and row i / 4, and anchor 3 (HCENTER|VCENTER) centres each
        // image on that point.
        for (int i = 0; i < ScreenManager.teamEntries.size(); i++) {
            ImageItem item = (ImageItem) ScreenManager.teamEntries.elementAt(i);
            int tempX = 0;
            // Screens narrower than 200 px push the whole grid 20 px right.
            if (GameCanvas.screenWidth < 200) {
                tempX = 20;
            }
            g.drawImage(item.image, slideX + tempX + i % 4 * cellSize, gridTop + i / 4 * cellSize, 3);

            // hintText follows the selection here during painting, not in handleKeys.
            if (i == AvatarPicker.selected) {
                this.hintText = item.name;
                // One 8x11 arrow region is drawn with transforms 0, 4, 7 and 2 to point four ways.
                // The arrows sit 20 px left, 22 px above, 20 px below and 20 px right of the cell
                // centre.
                g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, slideX + tempX - 20 + bounceOffset + i % 4 * cellSize, gridTop + i / 4 * cellSize, 3);
                g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 4, slideX + tempX + i % 4 * cellSize, gridTop - 22 + bounceOffset + i / 4 * cellSize, 3);
                g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 7, slideX + tempX + i % 4 * cellSize, gridTop + 20 - bounceOffset + i / 4 * cellSize, 3);
                g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 2, slideX + tempX + 20 - bounceOffset + i % 4 * cellSize, gridTop + i / 4 * cellSize, 3);
            }
        }
    }
}
