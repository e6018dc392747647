/*
 * Forwards drawing, measuring and wrapping to TextRenderer.regular so that list items, dialogs and
 * headers share its font. fontHeight and lineHeight are read once, when the class initialises, and
 * do not follow later reassignment of regular.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** Text in the plain body font, for list items, dialogs and headers. */
public final class TextUtil {

    /**
     * DialogPainter builds its row pitch from this value plus 2 pixels.
     */
    public static int fontHeight = TextRenderer.regular.getHeight();
    public static int lineHeight = fontHeight;

    public static void drawString(Graphics g, String text, int x, int y, int align) {
        TextRenderer.regular.drawString(g, text, x, y, align);
    }

    public static int getWidth(String text) {
        return TextRenderer.regular.getWidth(text);
    }

    public static String[] wrapText(String text, int maxWidth) {
        return TextRenderer.regular.wrapText(text, maxWidth);
    }
}
