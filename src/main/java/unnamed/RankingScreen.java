/*
 * Lists one round's ranking: each FanEntry in the static results vector becomes an InfoPanel with
 * the name, rank and comma-grouped points beside its team image, stacked downward from y=45. The
 * constructor builds the panels and resets scrolling through refresh, paintOverlay draws the round
 * title, moving arrows and striped row backgrounds, and handleKeys runs the arrow animation, round
 * switching and vertical scrolling each frame. results is read once in the constructor, so it must
 * be filled before the screen is built. Switching round only records the wanted index and sends a
 * request.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

public final class RankingScreen extends GameCanvasBase {

    public static Vector results = new Vector();
    /**
     * Zero-based index of the shown round; the title adds one, so index 0 reads as round 1.
     */
    public static byte roundIndex;
    /**
     * Number of rounds; round switching wraps within 0 to roundCount - 1.
     */
    public static byte roundCount;
    /**
     * Height of the first panel, refreshed on each paint and used with a 2-pixel gap as the stripe
     * pitch.
     */
    private int rowHeight;
    /**
     * Arrow offset 0 to 3, advanced every third frame, which pushes the two arrows apart and snaps
     * them back.
     */
    private int bounceStep;
    private int frameCounter;

    public RankingScreen() {
        this.hintText = " ";
        // Panels start just below the header at y=45; each next one sits 2 pixels below the
        // previous.
        int y = 45;
        if (results.size() > 0) {
            for (int i = 0; i < results.size(); i++) {
                FanEntry entry = (FanEntry) results.elementAt(i);
                // entry.teamIndex must index ScreenManager.teamEntries; this lookup sits outside
                // the try, so a bad index aborts the constructor.
                ImageItem team = (ImageItem) ScreenManager.teamEntries.elementAt(entry.teamIndex);
                // Points go through formatNumber, so 1234567 shows as 1,234,567.
                String[] info = new String[]{"T\u00EAn   " + entry.name,
                        "H\u1EA1ng   " + entry.rank,
                        "\u0110i\u1EC3m   " + formatNumber(String.valueOf(entry.points))};
                try {
                    InfoPanel box = new InfoPanel(info, team.image, true, new NoOpThirdAction(this), false, false, false, false);
                    box.setBounds(0, y, GameCanvas.screenWidth, 0);
                    box.setSize(box.width, box.height);
                    addItem(box);
                    // The first panel becomes the initial selection used by the scroll keys.
                    if (i == 0) {
                        selectItem(box);
                    }
                    // A panel that throws never reaches this line, so y does not advance and the
                    // next panel takes its place.
                    y += box.height + 2;
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("loi load hinh dowload");
                }
            }
        }
        this.rightCommand = new MenuItem("Quay l\u1EA1i", new RoundTopBackAction(this));
        this.refresh();
    }

    /**
     * Sets maxScrollY so the last panel's bottom can scroll into view with padding and a 10-pixel
     * margin, then snaps scroll and targets to 0; with no items nothing changes. Example: last top
     * 300, height 40, screen 320, padding 4 gives 300 + 40 - 320 + 8 + 10 = 38.
     */
    public final void refresh() {
        if (this.items.size() > 0) {
            ListItem last = (ListItem) this.items.elementAt(this.items.size() - 1);
            this.maxScrollY = last.top + last.getHeight() - GameCanvas.screenHeight + 2 * MiscUtil.padding + 10;
            if (this.maxScrollY < 0) {
                this.maxScrollY = 0;
            }
            this.targetX = 0;
            this.scrollX = 0;
            this.targetY = 0;
            this.scrollY = 0;
        }
    }

    public final void paintOverlay(Graphics g) {
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        g.drawImage(ImageCache.buttonBar, 4, 13, 20);
        g.setColor(15000804);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(4, 13, 1, 70);
        g.fillRect(4 + GameCanvas.screenWidth - 9, 13, 1, 70);
        g.setColor(16777215);
        g.drawRoundRect(4, 60, GameCanvas.screenWidth - 9, GameCanvas.screenHeight - 103, 0, 0);
        // Transform 0 draws the 8x11 arrow as is and transform 2 mirrors it, so the arrows point
        // opposite ways; bounceStep moves each outward by up to 3 pixels.
        g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 0, GameCanvas.screenWidth / 2 + this.bounceStep + 42, 33, 36);
        g.drawRegion(ImageCache.arrowImages, 0, 0, 8, 11, 2, GameCanvas.screenWidth / 2 - 30 - 15 - this.bounceStep, 33, 36);
        TextRenderer.bold.drawString(g, "Top v\u00F2ng " + (roundIndex + 1), GameCanvas.screenWidth / 2, 19, 2);
        // The clip is set before the scroll translation, so it stays fixed on screen below the
        // header while the stripes move.
        g.setClip(4, 45, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 88);
        if (results.size() > 0) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.translate(-this.scrollX, -this.scrollY);
            if (this.items.size() > 0) {
                // Row r's stripe starts at 45 + r × (rowHeight + 2), the same spacing the
                // constructor uses, so with 40-pixel panels row 2 starts at 129.
                this.rowHeight = ((ListItem) this.items.elementAt(0)).height;
                for (int r = 0; r < this.items.size(); r++) {
                    if (r % 2 == 0) {
                        g.setColor(15000804);
                    } else {
                        g.setColor(16777215);
                    }
                    g.fillRect(4, 45 + r * (this.rowHeight + 2), GameCanvas.screenWidth - 8, this.rowHeight + 2);
                }
            }
        } else {
            // With no results a block covers the area and a centred message replaces the list.
            g.setColor(16777215);
            g.fillRect(4, 15, GameCanvas.screenWidth - 8, 300);
            TextRenderer.normal.drawString(g, "Ch\u01B0a c\u00F3 k\u1EBFt qu\u1EA3 x\u1EBFp h\u1EA1ng", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 2);
        }
    }

    // Inserts a comma between each group of three digits.
    private static String formatNumber(String s) {
        // Walks from the last character and prepends a comma after every third one unless it is
        // the first; "1234567" becomes 1,234,567 and "" stays "".
        int count = 0;
        String result = "";
        for (int i = s.length() - 1; i >= 0; i--) {
            count++;
            result = s.charAt(i) + result;
            if (count % 3 == 0 && i > 0) {
                result = "," + result;
            }
        }
        return result;
    }

    /**
     * Runs each frame: arrow animation, round keys 15 and 14, scroll keys 13 and 12, then the base
     * handler and updateScroll.
     */
    public final void handleKeys(boolean[] keys, boolean[] heldKeys, int[] keyCodes) {
        this.frameCounter = (this.frameCounter + 1) % 100;
        if (this.frameCounter % 3 == 0) {
            this.bounceStep++;
        }
        if (this.bounceStep > 3) {
            this.bounceStep = 0;
        }
        // Round keys are ignored while a dialog or menu is open; clearing the keyDown flag makes
        // each press act once.
        if (!dialogOpen && !menuOpen) {
            if (GameCanvas.keyDown[15]) {
                GameCanvas.keyDown[15] = false;
                // Key 15 steps forward with wrap: roundIndex 4 with roundCount 5 gives 0.
                int next = roundIndex + 1;
                if (next >= roundCount) {
                    next = 0;
                }
                // roundIndex itself is not changed here; only the wanted position is stored before
                // the request.
                ScreenManager.rankPosition = next;
                NetSender.requestRoundTop();
            } else if (GameCanvas.keyDown[14]) {
                GameCanvas.keyDown[14] = false;
                // Key 14 steps back, wrapping 0 to roundCount - 1.
                int prev = roundIndex - 1;
                if (prev < 0) {
                    prev = roundCount - 1;
                }
                ScreenManager.rankPosition = prev;
                NetSender.requestRoundTop();
            }
        }
        if (!menuOpen & !dialogOpen) {
            // Before the last item, key 13 aims so the current item's bottom sits 10 pixels above
            // the screen centre; at the last item it wraps to the top and clears the key before
            // the base handler sees it.
            if (keys[13] && this.selectedIndex != -1) {
                if (this.selectedIndex < this.items.size() - 1) {
                    ListItem item = (ListItem) this.items.elementAt(this.selectedIndex);
                    this.targetY = item.top + item.getHeight() - GameCanvas.centerY + 10;
                } else {
                    this.selectedIndex = 0;
                    this.targetY = 0;
                    keys[13] = false;
                }
            } else if (keys[12] && this.selectedIndex != -1) {
                if (this.selectedIndex > 0) {
                    // Aims so the current item's top sits 10 pixels below the centre.
                    this.targetY = ((ListItem) this.items.elementAt(this.selectedIndex)).top - GameCanvas.centerY - 10;
                } else {
                    // At the first item, wrap to the last and aim so its bottom sits 10 pixels
                    // above the centre.
                    this.selectedIndex = this.items.size() - 1;
                    ListItem selectedRowItem = (ListItem) this.items.elementAt(this.selectedIndex);
                    this.targetY = selectedRowItem.top + selectedRowItem.getHeight() - GameCanvas.centerY + 10;
                    keys[12] = false;
                }
            }
        }
        super.handleKeys(keys, heldKeys, keyCodes);
        updateScroll();
    }
}
