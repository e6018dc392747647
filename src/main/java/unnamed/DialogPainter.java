/*
 * Draws the modal message box over the current screen. setLines stores the text in the shared
 * lines array, and each paint lays those lines out in a box centred vertically on the screen.
 * paint first cancels the caller's translation so it can work in absolute screen pixels, then puts
 * that translation back when it is done.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The modal message box; its soft keys are drawn by the screen. */
public final class DialogPainter {

    public static String[] lines = new String[0];

    public static void setLines(String[] text) {
        lines = text;
    }

    public static void paint(Graphics g) {
        int translateX = g.getTranslateX();
        int translateY = g.getTranslateY();
        // Undo the caller's translation so the coordinates below are absolute screen pixels; the
        // saved offsets are re-applied on the last line.
        g.translate(-translateX, -translateY);
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        int lineHeight = TextUtil.fontHeight + 2;
        // The box grows with the line count plus 8 pixels of padding above and below; for example,
        // 3 lines with fontHeight 12 give 3 * 14 + 16 = 58.
        int height = lines.length * lineHeight + 16;
        int top = GameCanvas.centerY - height / 2;
        g.setColor(16777215);
        g.fillRect(6, top, GameCanvas.screenWidth - 12, height);
        g.setColor(7382568);
        // drawRect covers one pixel more than its width and height, so 13 and 1 are subtracted to
        // put the border on the filled box's edges.
        g.drawRect(6, top, GameCanvas.screenWidth - 13, height - 1);
        for (int i = 0; i < lines.length; i++) {
            TextUtil.drawString(g, lines[i], GameCanvas.centerX, top + 8 + i * lineHeight, 2);
        }
        g.translate(translateX, translateY);
    }
}
