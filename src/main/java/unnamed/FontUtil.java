/*
 * Measures and draws text with the small plain system font.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class FontUtil {

    private static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public static int stringWidth(String str) {
        return font.stringWidth(str);
    }

    public static int fontHeight() {
        return font.getHeight();
    }

    public static void drawText(Graphics graphics, String text, int x, int y, int anchor) {
        graphics.setFont(font);
        // Always uses anchor 20, Graphics.TOP | Graphics.LEFT.
        graphics.drawString(text, x, y, 20);
    }
}
