/*
 * Shows one player's profile from the static selectedTeam record: a white block of seven labelled
 * rows, a dark bar of five statistic headings with the values in a grey band beneath, and a fixed
 * title bar on top. Wide screens, over 208 pixels, get full labels and a team image; narrower ones
 * get shortened labels and tighter offsets. The panel slides in from the right, and handleKeys
 * eases the vertical scroll so that a focus y held in pageIndex, moving in four 26-pixel steps
 * from 96, stays near mid-screen. refresh sets the scroll limit from a fixed content height.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PlayerDetailScreen extends GameCanvasBase {
    /**
     * Row labels in drawing order, one per 16-pixel row from y 50; the count of 7 also sets the
     * white block's height at 18 pixels per label.
     */
    private String[] columnLabels = new String[]{"Đội", "Tên", "Số ", "Ngày sinh", "Quốc tịch", "Cân nặng", "Chiều cao"};
    /**
     * Narrow-screen forms of the same seven labels, used when screenWidth is 208 or less; this
     * array must keep the same count.
     */
    private String[] shortColumnLabels = new String[]{"Đội", "Tên", "Số ", "N.sinh", "Q.tịch", "C.nặng", "C.cao"};
    /**
     * Five statistic headings; this length also divides the width into the column pitch used by
     * headings and values in both layouts.
     */
    private String[] statsLabels;
    private String[] statsShortLabels;
    /**
     * Focus step from 0 to 3, moved by keys 13 and 12 and wrapping at both ends.
     */
    private int selectedRow;
    /**
     * Target that pageIndex eases toward; always 96 plus selectedRow times 26.
     */
    private int targetPageIndex;
    /**
     * Player record whose fields are drawn; it must be set before the first paint, and its weight
     * must not be null because its length is read.
     */
    public static ItemData selectedTeam = null;
    private int targetPanelX;
    /**
     * Current panel x; every element is drawn relative to it.
     */
    private int x;

    public PlayerDetailScreen() {
        (new String[1])[0] = "A";
        this.statsLabels = new String[]{"VT", "BT", "ĐC", "TV", "TĐ"};
        this.statsShortLabels = new String[]{"VT", "BT", "ĐC", "TV", "TĐ"};
        // pageIndex starts on the first focus step, equal to targetPageIndex, so no focus easing
        // runs at first.
        this.pageIndex = 96;
        this.targetPageIndex = 96;
        this.targetPanelX = 2;
        // The panel starts 40 pixels past the right edge and slides to x 2 in handleKeys.
        this.x = main.GameCanvas.screenWidth + 40;
        // refresh runs after the positions are set and resets the scroll to 0.
        refresh();
        this.rightCommand = new MenuItem("Quay lại", new PlayerDetailBackAction(this));
    }

    public final void paintAll(Graphics g) {
        PlayerDetailScreen ac = this;
        // Content is clipped to the band from y 18 down to 34 pixels above the bottom, then drawn
        // with the scroll offset that paintBackground applies.
        g.setClip(0, 18, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight - 52);
        ac.paintBackground(g);
        g.setColor(15000804);
        // The grey band from y 200 to 226 holds the statistic values drawn at y 208; 15000804 is
        // 0xE4E4E4, the same grey as the mailbox's alternate rows.
        g.fillRect(ac.x, 200, main.GameCanvas.screenWidth - 8, 26);
        g.setColor(10068129);
        g.fillRect(ac.x, 200, main.GameCanvas.screenWidth - 8, 1);
        g.setColor(16777215);
        // White block behind the labels: 7 rows times 18 gives 126 pixels, from y 44 to 170, while
        // the labels themselves use a 16-pixel pitch.
        g.fillRect(ac.x, 44, main.GameCanvas.screenWidth - 8, ac.columnLabels.length * 18);
        int i;
        for(i = 0; i < ac.columnLabels.length; ++i) {
            // Above 208 pixels the full labels start at x + 40, leaving room for the image drawn
            // at x + 4; otherwise the short labels start at x + 4.
            if (main.GameCanvas.screenWidth > 208) {
                TextRenderer.regular.drawString(g, ac.columnLabels[i], ac.x + 40, 50 + (i << 4), 0);
            } else {
                TextRenderer.regular.drawString(g, ac.shortColumnLabels[i], ac.x + 4, 50 + (i << 4), 0);
            }
        }

        g.setColor(4802889);
        // Dark bar from y 170 to 200, directly under the white block, for the statistic headings
        // at y 176.
        g.fillRect(ac.x, 44 + ac.columnLabels.length * 18, main.GameCanvas.screenWidth - 8, 30);
        if (main.GameCanvas.screenWidth > 208) {
            for(i = 0; i < ac.statsLabels.length; ++i) {
                // The column pitch is (screenWidth - 4) / 5 with integer division: on a 240-pixel
                // screen 236 / 5 = 47, so the headings sit at x + 16, 63, 110, 157 and 204.
                TextRenderer.mini.drawString(g, ac.statsLabels[i], ac.x + 16 + i * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length), 44 + ac.columnLabels.length * 18 + 6, 0);
            }
        } else {
            for(i = 0; i < ac.statsShortLabels.length; ++i) {
                // The narrow layout sets each heading 10 pixels left of x + 18: with screenWidth
                // 176 the pitch is 172 / 5 = 34, giving x + 8, 42, 76, 110 and 144.
                TextRenderer.mini.drawString(g, ac.statsShortLabels[i], ac.x + 18 + i * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) - 10, 44 + ac.columnLabels.length * 18 + 6, 0);
            }
        }

        if (main.GameCanvas.screenWidth > 208) {
            // imageIndex must be a valid index into ScreenManager.teamEntries, whose element is
            // cast to ImageItem; it is read only on wide screens.
            g.drawImage(((ImageItem)main.ScreenManager.teamEntries.elementAt(selectedTeam.imageIndex)).image, ac.x + 4, 48, 20);
        }

        if (main.GameCanvas.screenWidth > 208) {
            // Values start at mid-width minus 20 here and minus 40 in the narrow branch, on the
            // same y values of 50 to 146 as the labels.
            TextRenderer.regular.drawString(g, selectedTeam.name, ac.x + main.GameCanvas.screenWidth / 2 - 20, 50, 0);
            TextRenderer.regular.drawString(g, selectedTeam.position, ac.x + main.GameCanvas.screenWidth / 2 - 20, 66, 0);
            TextRenderer.regular.drawString(g, selectedTeam.nationality, ac.x + main.GameCanvas.screenWidth / 2 - 20, 98, 0);
            // A shirt number of -1 leaves its row blank.
            if (selectedTeam.shirtNumber != -1) {
                TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.shirtNumber), ac.x + main.GameCanvas.screenWidth / 2 - 20, 82, 0);
            }

            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.birthDate), ac.x + main.GameCanvas.screenWidth / 2 - 20, 114, 0);
            // An empty weight hides both weight and height, so height is never shown on its own.
            if (selectedTeam.weight.length() > 0) {
                TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.weight) + " klg", ac.x + main.GameCanvas.screenWidth / 2 - 20, 130, 0);
                TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.height) + " m", ac.x + main.GameCanvas.screenWidth / 2 - 20, 146, 0);
            }
        } else {
            TextRenderer.regular.drawString(g, selectedTeam.name, ac.x + main.GameCanvas.screenWidth / 2 - 40, 50, 0);
            TextRenderer.regular.drawString(g, selectedTeam.position, ac.x + main.GameCanvas.screenWidth / 2 - 40, 66, 0);
            TextRenderer.regular.drawString(g, selectedTeam.nationality, ac.x + main.GameCanvas.screenWidth / 2 - 40, 98, 0);
            if (selectedTeam.shirtNumber != -1) {
                TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.shirtNumber), ac.x + main.GameCanvas.screenWidth / 2 - 40, 82, 0);
            }

            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.birthDate), ac.x + main.GameCanvas.screenWidth / 2 - 40, 114, 0);
            if (selectedTeam.weight.length() > 0) {
                TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.weight) + " klg", ac.x + main.GameCanvas.screenWidth / 2 - 40, 130, 0);
                TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.height) + " m", ac.x + main.GameCanvas.screenWidth / 2 - 40, 146, 0);
            }
        }

        if (main.GameCanvas.screenWidth > 208) {
            // Values go at y 170 + 38 = 208 in the grey band; the first is at a fixed x + 20 and
            // the other four at their column plus 26.
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.appearances), ac.x + 20, 44 + ac.columnLabels.length * 18 + 38, 0);
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.goals), ac.x + 1 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 26, 44 + ac.columnLabels.length * 18 + 38, 2);
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.assists), ac.x + 2 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 26, 44 + ac.columnLabels.length * 18 + 38, 2);
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.yellowCards), ac.x + 3 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 26, 44 + ac.columnLabels.length * 18 + 38, 2);
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.redCards), ac.x + 4 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 26, 44 + ac.columnLabels.length * 18 + 38, 1);
        } else {
            // Narrow values sit at their column plus 14 for the first and plus 16 for the other
            // four, all with the same anchor value.
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.appearances), ac.x + 0 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 14, 44 + ac.columnLabels.length * 18 + 38, 2);
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.goals), ac.x + 1 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 16, 44 + ac.columnLabels.length * 18 + 38, 2);
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.assists), ac.x + 2 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 16, 44 + ac.columnLabels.length * 18 + 38, 2);
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.yellowCards), ac.x + 3 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 16, 44 + ac.columnLabels.length * 18 + 38, 2);
            TextRenderer.regular.drawString(g, String.valueOf(selectedTeam.redCards), ac.x + 4 * ((main.GameCanvas.screenWidth - 4) / ac.statsLabels.length) + 16, 44 + ac.columnLabels.length * 18 + 38, 2);
        }

        // header is drawn unscrolled on top of the content
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        // With the translation reset above, the full-screen clip lets the title bar draw at a
        // fixed y of 13 to 44, covering content scrolled under it.
        g.setClip(0, 0, main.GameCanvas.screenWidth, main.GameCanvas.screenHeight);
        g.setColor(8653898);
        g.fillRect(ac.x, 13, main.GameCanvas.screenWidth - 9, 31);
        g.drawImage(ImageCache.buttonBar, ac.x, 13, 20);
        g.setColor(15000804);
        g.fillRect(ac.x, 13, main.GameCanvas.screenWidth - 8, 1);
        // The two side edges run 70 pixels, from y 13 to 83, past the title bar and down onto the
        // content.
        g.fillRect(ac.x, 13, 1, 70);
        g.fillRect(ac.x + main.GameCanvas.screenWidth - 9, 13, 1, 70);
        TextRenderer.mini.drawString(g, "Thông tin cầu thủ", ac.x + main.GameCanvas.screenWidth / 2, 19, 2);
        // super.paintAll runs last, so what it draws lands on top of this screen.
        super.paintAll(g);
    }

    public final void paintBackground(Graphics g) {
        // The earlier translation is cleared before the scroll is applied, so repeated calls do
        // not add offsets together.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.translate(-scrollX, -scrollY);
    }

    public final void refresh() {
        PlayerDetailScreen ac = this;
        // Content is treated as 182 pixels plus a 78-pixel margin, so the limit is 260 -
        // screenHeight: 52 on a 208-pixel screen, or -60 on a 320-pixel one, which handleKeys
        // later raises to 0.
        ac.maxScrollY = 182 - main.GameCanvas.screenHeight + 78;
        ac.targetX = 0;
        // Scroll and target both restart at 0 before the clamps below.
        ac.scrollX = ac.targetX;
        ac.targetY = 0;
        ac.scrollY = ac.targetY;
        if (ac.maxScrollX < 0) {
            ac.maxScrollX = 0;
        }

        if (ac.scrollX < 0) {
            ac.scrollX = 0;
        }

        if (ac.scrollX > ac.maxScrollX) {
            ac.scrollX = ac.maxScrollX;
        }

        if (ac.scrollY > ac.maxScrollY) {
            ac.scrollY = ac.maxScrollY;
        }

    }

    public final void handleKeys(boolean[] p, boolean[] r, int[] keys) {
        PlayerDetailScreen ac = this;
        // smooth scrolling in 1/16 pixel steps toward the target
        if (ac.scrollX != ac.targetX || ac.scrollY != ac.targetY) {
            // The gap times 4 is added to a 1/16-pixel remainder, so each frame moves a quarter of
            // the gap: from 0 toward 100 the first step is 400 / 16 = 25.
            ac.stepX = ac.targetX - ac.scrollX << 2;
            ac.stepY = ac.targetY - ac.scrollY << 2;
            ac.fracX += ac.stepX;
            ac.scrollX += ac.fracX >> 4;
            // Masking carries only the part below one pixel to the next frame; for a negative gap,
            // -400 still splits into a step of -25 and a remainder of 0.
            ac.fracX &= 15;
            ac.fracY += ac.stepY;
            ac.scrollY += ac.fracY >> 4;
            ac.fracY &= 15;
            if (ac.scrollX < 0) {
                ac.scrollX = 0;
            }

            if (ac.scrollX > ac.maxScrollX) {
                ac.scrollX = ac.maxScrollX;
            }

            if (ac.scrollY < 0) {
                ac.scrollY = 0;
            }

            if (ac.scrollY > ac.maxScrollY) {
                ac.scrollY = ac.maxScrollY;
            }

            // A negative limit from refresh is raised to 0 here, and scrollY then stays at 0.
            if (ac.maxScrollY < 0) {
                ac.maxScrollY = 0;
            }

            if (ac.targetY > ac.maxScrollY) {
                ac.targetY = ac.maxScrollY;
            }
        }

        ac.targetX = 0 - main.GameCanvas.screenWidth / 2;
        // Aims the scroll so the focus y sits mid-screen: on a 208-pixel screen a focus of 174
        // gives 70, and the clamp above holds scrollY at the limit of 52.
        ac.targetY = ac.pageIndex - main.GameCanvas.screenHeight / 2;
        if (x != ac.targetPanelX) {
            // The panel moves half the gap per frame and snaps when that half rounds to 0; from
            // 280 to 2 it passes 141, 71, 36, 19, 10, 6, 4 and 3, because a gap of -1 still shifts
            // to -1 and steps onto 2.
            if (ac.targetPanelX - ac.x >> 1 == 0) {
                ac.x = ac.targetPanelX;
            } else {
                ac.x += ac.targetPanelX - ac.x >> 1;
            }
        }

        // Same halving for the focus: from 96 to 122 it passes 109, 115, 118, 120 and 121, then
        // snaps to 122.
        if (ac.pageIndex != ac.targetPageIndex) {
            if (ac.targetPageIndex - ac.pageIndex >> 1 == 0) {
                ac.pageIndex = ac.targetPageIndex;
            } else {
                ac.pageIndex += ac.targetPageIndex - ac.pageIndex >> 1;
            }
        }

        // Keys count only with no dialog or menu open and the focus settled, so each press moves
        // one step; clearing the key flag keeps the same press from being read again next frame.
        if (!dialogOpen && !menuOpen && ac.pageIndex == ac.targetPageIndex) {
            if (main.GameCanvas.keyDown[13]) {
                main.GameCanvas.keyDown[13] = false;
                ++ac.selectedRow;
                // Moving past row 3 wraps to row 0 at y 96.
                if (ac.selectedRow > 3) {
                    ac.selectedRow = 0;
                    ac.targetPageIndex = 96;
                } else {
                    ac.targetPageIndex += 26;
                }
            } else if (main.GameCanvas.keyDown[12]) {
                main.GameCanvas.keyDown[12] = false;
                --ac.selectedRow;
                // Moving below row 0 wraps to row 3 at 3 * 26 + 96 = 174.
                if (ac.selectedRow < 0) {
                    ac.selectedRow = 3;
                    ac.targetPageIndex = ac.selectedRow * 26 + 96;
                } else {
                    ac.targetPageIndex -= 26;
                }
            }
        }

        // The base class handles keys after the focus logic, with the same arrays passed through.
        super.handleKeys(p, r, keys);
    }
}
