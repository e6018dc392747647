/*
 * Draws a fixed four-column table of the rows in the static entries vector under a title bar, and
 * lets keys move a highlighted row that wraps at either end. paintOverlay reads selectedRow to
 * pick each row's color, and handleKeys changes it before passing the keys on to the base class.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** "Top Thẻ đỏ": the last statistics table, the players with the most red cards. */
public final class TopRedCardList extends GameCanvasBase {

    public static Vector entries = new Vector();
    private String[] headers = {"Hạng", "Tên", "Đội", "S.T"};
    private int selectedRow;

    public TopRedCardList() {
        this.centerCommand = new MenuItem(" ", new ShowTeamStatisticsAction(this));
        this.leftCommand = new MenuItem(" ", new ShowTeamStatisticsAltAction(this));
        this.rightCommand = new MenuItem("Quay lại", new TopRedCardsBackAction(this));
    }

    public final void paintOverlay(Graphics g) {
        // Header column width is the screen width less a 4-pixel margin on each side, split over
        // four headers; a 176-wide screen gives 42.
        int column = (GameCanvas.screenWidth - 8) / this.headers.length;
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        TextRenderer.headerText.drawString(g, "Top Thẻ đỏ", GameCanvas.screenWidth / 2, 19, 2);
        g.setColor(10068129);
        g.fillRect(4, 51, GameCanvas.screenWidth - 8, 26);
        for (int c = 0; c < this.headers.length; c++) {
            TextRenderer.headerText.drawString(g, this.headers[c], 8 + c * column, 57, 0);
        }
        // where TopYellowCardList stands its cells at this width
        int step = (GameCanvas.screenWidth - 4) / this.headers.length;
        // At width 176, step is 43, so the cells sit at x 12, 24, 94 and 165.
        int[] cellX = {12, 24, 8 + 2 * step, 36 + 3 * step};
        for (int i = 0; i < entries.size(); i++) {
            ItemData item = (ItemData) entries.elementAt(i);
            // The selected row takes the highlight color, and the other rows alternate two colors
            // by even or odd index.
            g.setColor(i == this.selectedRow ? 15112385 : i % 2 == 0 ? 16777215 : 15000804);
            g.fillRect(4, 77 + i * 26, GameCanvas.screenWidth - 8, 26);
            // a name or team longer than 9 letters cut with "...", as in TopYellowCardList
            String[] cells = {"" + item.rank, item.name.length() > 9 ? item.name.substring(0, 9) + "..." : item.name,
                    item.team.length() > 9 ? item.team.substring(0, 9) + "..." : item.team, "" + item.score};
            for (int c = 0; c < cells.length; c++) {
                TextRenderer.rowText.drawString(g, cells[c], cellX[c], 83 + i * 26, c == 3 ? 1 : 0);
            }
        }
    }

    public final void handleKeys(boolean[] keys, boolean[] keysHeld, int[] typedChars) {
        // While a dialog or menu is open no row moves, and the size check keeps the modulo below
        // from dividing by zero.
        if (!dialogOpen && !menuOpen && entries.size() > 0) {
            if (keys[13]) {
                keys[13] = false;
                // Key 13 moves down, and clearing it makes one press count once; with 5 rows, row
                // 4 goes to 0.
                this.selectedRow = (this.selectedRow + 1) % entries.size();
            } else if (keys[12]) {
                keys[12] = false;
                // Adding size before the modulo keeps the result non-negative, so row 0 of 5
                // becomes 4.
                this.selectedRow = (this.selectedRow + entries.size() - 1) % entries.size();
            }
        }
        super.handleKeys(keys, keysHeld, typedChars);
    }
}
