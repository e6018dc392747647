/*
 * List item that shows a two-state label, taken from stateLabels, beside a caption and flips it on
 * key slot 16. The static checked flag is shared by every ToggleItem: each new item starts from
 * it, and each flip writes it. stateIndex tracks the state this item shows. layout computes a
 * horizontal target, and each onEnter call moves left halfway toward it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public final class ToggleItem extends ListItem {
    private String label;
    private String[] stateLabels = new String[]{"Không", "Có"};
    private int stateIndex = 0;
    private int targetX;
    private int itemWidth;
    public static boolean checked;

    public ToggleItem() {
    }

    public final void layout() {
        itemWidth = GameCanvas.screenWidth - 30;
        if (itemWidth < 70) {
            itemWidth = 70;
        }
        if (itemWidth > 99) {
            itemWidth = 99;
        }
        // The target centres the clamped width and shifts it 29 pixels right, or 20 on narrow
        // screens. A 176-pixel screen gives (176 - 99 >> 1) + 29 = 67.
        targetX = (GameCanvas.screenWidth - itemWidth >> 1) + 29;
        if (GameCanvas.screenWidth <= 128) {
            itemWidth = 80;
            targetX = (GameCanvas.screenWidth - itemWidth >> 1) + 20;
        }
    }

    public ToggleItem(String text, int xPosition, int yPosition, int placement) {
        if (checked) {
            stateIndex = 1;
        } else {
            stateIndex = 0;
        }
        label = text;
        left = xPosition;
        top = yPosition;
        // The width covers the caption plus 20 pixels.
        width = TextUtil.getWidth(text) + 20;
        centerCommand = new MenuItem(LocalizedStrings.getSelect(), new EmptyAction(this));
    }

    public final void paint(Graphics g) {
        g.setColor(16777215);
        g.fillRect(left + 2, top - 4, 38, 20);
        if (isSelected()) {
            g.setColor(16771584);
        } else {
            g.setColor(1916144);
        }
        g.drawRoundRect(left + 2, top - 4, 38, 20, 0, 0);
        TextRenderer.regular.drawString(g, stateLabels[stateIndex], left + 5, top, 0);
        TextUtil.drawString(g, label, left + 20, top - 1, 0);
    }

    public final void onEnter() {
        if (left != targetX) {
            // Halves the distance on each call. targetX stays 0 until layout runs.
            left += targetX - left >> 1;
        }
    }

    public final boolean handleKey(int key) {
        // Key 16 flips the shared checked state
        if (key == 16) {
            checked = !checked;
            stateIndex = (stateIndex + 1) % 2;
            return false;
        } else {
            return true;
        }
    }
}
