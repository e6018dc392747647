/*
 * Lists season ranking entries as stacked panels, each showing name, rank and team labels beside
 * an image from ScreenManager.teamEntries. The constructor lays the panels out, and refresh sets
 * the scroll limit from the last one. paintOverlay draws the title and white panel, then leaves
 * the Graphics clipped and translated for the scrolled items. handleKeys sets a scroll target,
 * then lets the base class move the selection and updateScroll ease the view.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

/** "Top mùa giải": the accounts ranked over the season, each with the flag of its team. */
public final class TopSearchScreen extends GameCanvasBase {

    public static Vector entries = new Vector();

    public TopSearchScreen() {
        this.hintText = " ";
        int y = 45;
        for (int i = 0; i < entries.size(); i++) {
            // entry.value must be a valid index into ScreenManager.teamEntries, whose element is
            // cast to ImageItem for its image.
            FanEntry entry = (FanEntry) entries.elementAt(i);
            InfoPanel row = new InfoPanel(new String[]{"Tên   " + entry.name, "Hạng   " + entry.rank, "Đội   " + entry.team},
                    ((ImageItem) ScreenManager.teamEntries.elementAt(entry.value)).image, true, new NoOpAction(this), false, false, false, false);
            // Panels stack from y 45, each one starting 2 pixels below the bottom of the one
            // before.
            row.setBounds(0, y, GameCanvas.screenWidth, 0);
            row.setSize(row.width, row.height);
            addItem(row);
            // The first panel starts selected, so handleKeys has a selectedIndex to work from.
            if (i == 0) {
                selectItem(row);
            }
            y += row.height + 2;
        }
        this.refresh();
        this.rightCommand = new MenuItem("Quay lại", new SeasonTopBackAction(this));
    }

    public final void refresh() {
        if (items.size() > 0) {
            ListItem last = (ListItem) items.elementAt(items.size() - 1);
            // The limit is the bottom of the last panel less the screen height, plus twice the
            // padding and 10, and it is held at 0 when everything fits. With no items, the earlier
            // limit is kept.
            this.maxScrollY = last.top + last.getHeight() - GameCanvas.screenHeight + (MiscUtil.padding << 1) + 10;
            if (this.maxScrollY < 0) {
                this.maxScrollY = 0;
            }
        }
    }

    public final void paintOverlay(Graphics g) {
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        TextRenderer.bold.drawString(g, "Top mùa giải", GameCanvas.screenWidth / 2, 19, 2);
        g.setColor(16777215);
        g.fillRect(4, 45, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 88);
        // Shown centered on the screen when there are no entries.
        if (entries.size() == 0) {
            TextRenderer.normal.drawString(g, "Chưa có kết quả xếp hạng", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 2);
        }
        // the rows scroll and are clipped to the panel
        g.setClip(4, 45, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 88);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-this.scrollX, -this.scrollY);
    }

    /** Up and Down move the highlight, wrapping at the ends; the list scrolls to keep it on the panel. */
    public final void handleKeys(boolean[] keys, boolean[] held, int[] typed) {
        if (!menuOpen && !dialogOpen && selectedIndex != -1) {
            ListItem item = (ListItem) items.elementAt(selectedIndex);
            if (keys[13]) {
                if (selectedIndex < items.size() - 1) {
                    // Aims the view so the current panel's bottom sits just below the screen's
                    // center line; the base class moves the selection itself.
                    this.targetY = item.top + item.getHeight() - GameCanvas.centerY + 10;
                } else {
                    // Key 13 on the last panel wraps to the first, and clearing the key stops the
                    // base class from moving the selection again.
                    selectedIndex = 0;
                    this.targetY = 0;
                    keys[13] = false;
                }
            } else if (keys[12]) {
                if (selectedIndex > 0) {
                    this.targetY = item.top - GameCanvas.centerY - 10;
                } else {
                    selectedIndex = items.size() - 1;
                    this.targetY = this.maxScrollY;
                    keys[12] = false;
                }
            }
        }
        super.handleKeys(keys, held, typed);
        // Eases the view toward targetY after the selection has changed.
        updateScroll();
    }
}
