/*
 * Lists the downloadable games held in the shared static games vector and lets the player open
 * one's address. The constructor turns each ShopItem into an InfoPanel, stacks the panels downward
 * from y 45 and selects the first; refresh then sizes the scroll range from the last panel. Each
 * tick handleKeys sets scroll targets for wrap-around movement and starts a download on key slot
 * 16, then runs the base handler and updateScroll. paintOverlay draws the header and striped row
 * backgrounds under the current scroll offset. launchDownload finds the game by selectedIndex in
 * the same vector the panels were built from.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import main.GameCanvas;
import main.MainMidlet;

public final class GameDownloadScreen extends GameCanvasBase {

    /**
     * Shared by all instances; every element must be a ShopItem, because the constructor and
     * launchDownload cast each one.
     */
    public static Vector games = new Vector();
    /**
     * Running y for the next panel. It starts just below the 31-pixel header drawn at y 13 and
     * grows by each added panel's height.
     */
    private int listTop = 45;
    /**
     * Row height used for every stripe in paintOverlay, read from the selected item on each paint.
     */
    private int itemHeight;

    public GameDownloadScreen() {
        hintText = " ";
        if (games.size() > 0) {
            for (int i = 0; i < games.size(); i++) {
                ShopItem item = (ShopItem) games.elementAt(i);
                String[] fields = new String[]{
                    item.title,
                    item.subtitle,
                    item.url + ""
                };
                try {
                    Image icon;
                    // An item without image bytes falls back to the bundled icon. A decode failure
                    // or a null byte array throws and is caught below, so that game gets no panel.
                    if (item.imageData.length > 0) {
                        icon = Image.createImage(item.imageData, 0, item.imageData.length);
                    } else {
                        icon = Image.createImage("/i.png");
                    }
                    InfoPanel box = new InfoPanel(fields, icon, true, new NoOpAction2(this), false, false, false, false);
                    // Height starts at 0; setSize then reapplies the panel's own computed size,
                    // and that height moves listTop.
                    box.setBounds(0, listTop, GameCanvas.screenWidth, 0);
                    box.setSize(box.width, box.height);
                    addItem(box);
                    if (i == 0) {
                        selectItem(box);
                    }
                    // The panel just added is the last element of items. With heights 40 and 50,
                    // for example, the third panel starts at 45 + 40 + 50 = 135.
                    ListItem sel = (ListItem) items.elementAt(items.size() - 1);
                    listTop += sel.height;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("loi load hinh dowload");
                }
            }
        }
        // A command is installed only when none is set yet, so a value that already exists is
        // kept.
        if (rightCommand == null) {
            rightCommand = new MenuItem("Quay lại", new OpenOptionsMenuAction(this));
        }
        if (leftCommand == null) {
            leftCommand = new MenuItem("Tải game", new DownloadGameAction(this));
        }
        refresh();
    }

    /**
     * Passes the selected game's url to MIDlet.platformRequest and then ends the MIDlet. If the
     * lookup or the request throws, the MIDlet is still ended before the trace is printed.
     */
    public final void launchDownload() {
        try {
            ((MIDlet) MainMidlet.instance).platformRequest(((ShopItem) games.elementAt(selectedIndex)).url);
            ((MIDlet) MainMidlet.instance).notifyDestroyed();
        } catch (Exception e) {
            ((MIDlet) MainMidlet.instance).notifyDestroyed();
            e.printStackTrace();
        }
    }

    /**
     * The range lets the last panel's bottom scroll into view, plus twice the padding and 10
     * pixels. For example, top 245, height 40, screen 208 and padding 4 give 245 + 40 - 208 + 8 +
     * 10 = 95. Negative results become 0, and the view returns to the top. Nothing changes when no
     * panel exists.
     */
    public final void refresh() {
        if (items.size() > 0) {
            ListItem last = (ListItem) items.elementAt(items.size() - 1);
            maxScrollY = last.top + last.getHeight() - GameCanvas.screenHeight
                    + (MiscUtil.padding << 1) + 10;
            if (maxScrollY < 0) {
                maxScrollY = 0;
            }
            targetX = 0;
            scrollX = 0;
            targetY = 0;
            scrollY = 0;
        }
    }

    public final void paintOverlay(Graphics g) {
        // The header bar and title appear only when there are games. The clip below limits drawing
        // to the list area from y 45 down to 43 pixels above the bottom.
        if (games.size() > 0) {
            g.setColor(8653898);
            g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
            g.drawImage(ImageCache.buttonBar, 4, 13, 20);
            g.setColor(15000804);
            g.fillRect(4, 13, GameCanvas.screenWidth - 8, 1);
            g.fillRect(4, 13, 1, 70);
            g.fillRect(4 + GameCanvas.screenWidth - 9, 13, 1, 70);
            TextRenderer.title.drawString(g, "Danh sách game", GameCanvas.screenWidth / 2, 19, 2);
        }
        g.setClip(4, 45, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 88);
        // Clears any earlier translation before applying the scroll offset, so offsets do not pile
        // up between frames.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-scrollX, -scrollY);
        if (games.size() > 0) {
            // Stripes alternate by index and use the selected item's height for every row, so row
            // i sits at 45 + i * itemHeight in scrolled coordinates.
            itemHeight = ((ListItem) items.elementAt(selectedIndex)).height;
            for (int i = 0; i < items.size(); i++) {
                if (i % 2 == 0) {
                    g.setColor(15000804);
                } else {
                    g.setColor(16777215);
                }
                g.fillRect(4, 45 + i * itemHeight, GameCanvas.screenWidth - 8, itemHeight + 1);
            }
        }
    }

    public final void handleKeys(boolean[] keysChanged, boolean[] keysState, int[] pendingKeys) {
        // Navigation works only while no menu or dialog is open; the base handler still runs every
        // tick.
        if (!GameCanvasBase.menuOpen && !GameCanvasBase.dialogOpen) {
            // On key slot 13 before the last item, the target puts the current item's bottom 10
            // pixels above the vertical centre. On the last item it wraps to the first, scrolls to
            // the top and clears the key so the base handler does not act on it too.
            if (keysChanged[13] && selectedIndex != -1) {
                if (selectedIndex < items.size() - 1) {
                    ListItem prev = (ListItem) items.elementAt(selectedIndex);
                    targetY = prev.top + prev.getHeight() - GameCanvas.centerY + 10;
                } else {
                    selectedIndex = 0;
                    targetY = 0;
                    keysChanged[13] = false;
                }
            } else if (keysChanged[12] && selectedIndex != -1) {
                if (selectedIndex > 0) {
                    ListItem cur = (ListItem) items.elementAt(selectedIndex);
                    targetY = cur.top - GameCanvas.centerY - 10;
                } else {
                    selectedIndex = items.size() - 1;
                    ListItem last = (ListItem) items.elementAt(selectedIndex);
                    targetY = last.top + last.getHeight() - GameCanvas.centerY + 10;
                    keysChanged[12] = false;
                }
            } else if (keysChanged[16]) {
                // The key is cleared before launching so the base handler does not process it
                // again.
                keysChanged[16] = false;
                launchDownload();
            }
        }
        super.handleKeys(keysChanged, keysState, pendingKeys);
        // Runs after the base handler so scrolling uses the targets set above.
        updateScroll();
    }
}
