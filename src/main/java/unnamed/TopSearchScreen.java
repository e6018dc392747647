package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.ScreenManager;

/** "Top mùa giải": the accounts ranked over the season, each with the flag of its team. */
public final class TopSearchScreen extends GameCanvasBase {

    public static Vector entries = new Vector();

    public TopSearchScreen() {
        int y = 45;
        for (int i = 0; i < entries.size(); i++) {
            FanEntry entry = (FanEntry) entries.elementAt(i);
            InfoPanel row = new InfoPanel(new String[]{"Tên   " + entry.name, "Hạng   " + entry.rank, "Đội   " + entry.team},
                    ((ImageItem) ScreenManager.cachedItems.elementAt(entry.value)).image, true, new NoOpAction(this), false, false, false, false);
            row.setBounds(0, y, GameCanvas.screenWidth, 0);
            row.setSize(row.width, row.height);
            addItem(row);
            if (i == 0) {
                selectItem(row);
            }
            y += row.height + 2;
        }
        this.rightCommand = new MenuItem("Quay lại", new StartGameAction(this));
    }

    public final void paintOverlay(Graphics g) {
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        TextRenderer.bold.drawString(g, "Top mùa giải", GameCanvas.screenWidth / 2, 19, 2);
        g.setColor(16777215);
        g.fillRect(4, 45, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 88);
        if (entries.size() == 0) {
            TextRenderer.normal.drawString(g, "Chưa có kết quả xếp hạng", GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 2);
        }
    }
}
