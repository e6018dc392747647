/*
 * Shows the static introduction text. The constructor wraps it once, to the screen width minus 20,
 * so any change to text is seen only by a newly built IntroMenu. paintOverlay draws a title band,
 * then a white panel whose height follows the number of wrapped lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** "Giới thiệu": the introduction text the server sends at connection. */
public final class IntroMenu extends GameCanvasBase {

    public static String text = "";
    private String[] lines;

    public IntroMenu() {
        this.lines = TextRenderer.bodyFont.wrapText(text, GameCanvas.screenWidth - 20);
        this.rightCommand = new MenuItem("Quay lại", new ReturnToMainAction(this));
    }

    public final void paintOverlay(Graphics g) {
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        TextRenderer.titleFont.drawString(g, "Giới thiệu", GameCanvas.screenWidth / 2, 19, 2);
        g.setColor(16777215);
        // The panel holds the lines at a fixed 20-pixel pitch plus 8 pixels of padding; for
        // example, 4 lines make it 88 tall.
        g.fillRect(4, 44, GameCanvas.screenWidth - 8, this.lines.length * 20 + 8);
        for (int i = 0; i < this.lines.length; i++) {
            TextRenderer.bodyFont.drawString(g, this.lines[i], 10, 48 + i * 20, 0);
        }
    }
}
