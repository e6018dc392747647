/*
 * Pairs a small system font with a text colour and an optional outline colour. The public static
 * fields are names for just four instances, so every alias in a group shares one object.
 * drawString converts the align code into MIDP anchor flags, draws the outline as four copies
 * offset by one pixel, and then draws the text on top. getHeight, getWidth and wrapText measure
 * with the same font that is used for drawing, so layouts match what is painted.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A font and its colour; align 0 = left, 1 = right, 2 = centred on x. */
public final class TextRenderer {

    private static final int LIGHT = 16777215;
    private static final int DARK = 1118481;
    private static final int ACCENT = 13369344;

    // titles, headers, labels and soft keys
    public static TextRenderer defaultFont = new TextRenderer(Font.STYLE_BOLD, LIGHT, DARK);
    /**
     * Each alias in this group refers to the defaultFont object: bold, light text with a dark
     * outline.
     */
    public static TextRenderer menuFont = defaultFont;
    public static TextRenderer largeText = defaultFont;
    public static TextRenderer headerFont = defaultFont;
    public static TextRenderer titleFont = defaultFont;
    public static TextRenderer title = defaultFont;
    public static TextRenderer titleText = defaultFont;
    public static TextRenderer heading = defaultFont;
    public static TextRenderer headerText = defaultFont;
    public static TextRenderer centerText = defaultFont;
    public static TextRenderer bold = defaultFont;
    public static TextRenderer mini = defaultFont;
    public static TextRenderer label = defaultFont;
    // rows and body text
    public static TextRenderer regular = new TextRenderer(Font.STYLE_PLAIN, DARK, -1);
    /**
     * Each alias in this group refers to the regular object: plain, dark text with no outline.
     */
    public static TextRenderer menuItemFont = regular;
    public static TextRenderer normal = regular;
    public static TextRenderer small = regular;
    public static TextRenderer smallText = regular;
    public static TextRenderer plain = regular;
    public static TextRenderer plainText = regular;
    public static TextRenderer bodyFont = regular;
    public static TextRenderer textFont = regular;
    public static TextRenderer rowText = regular;
    public static TextRenderer leftText = regular;
    public static TextRenderer nameFont = regular;
    public static TextRenderer teamFont = regular;
    public static TextRenderer value = regular;
    /**
     * A separate instance from defaultFont, bold but dark and without an outline.
     */
    public static TextRenderer boldFont = new TextRenderer(Font.STYLE_BOLD, DARK, -1);
    // highlighted values and scores
    public static TextRenderer accent = new TextRenderer(Font.STYLE_BOLD, ACCENT, -1);
    /**
     * Each alias in this group refers to the accent object: bold text in the accent colour with no
     * outline.
     */
    public static TextRenderer big = accent;
    public static TextRenderer scoreFont = accent;
    public static TextRenderer number = accent;

    private final Font font;
    private final int color;
    // the edge drawn around each letter (-1 none), so that light text reads on light boxes too
    private final int outline;

    /**
     * The face is always the system face at small size; only the style varies between instances.
     */
    private TextRenderer(int style, int color, int outline) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, Font.SIZE_SMALL);
        this.color = color;
        this.outline = outline;
    }

    public final void drawString(Graphics g, String text, int x, int y, int align) {
        // Any align value other than 1 or 2 falls back to left; the anchor is always TOP, so y is
        // the top of the text.
        int anchor = align == 1 ? Graphics.TOP | Graphics.RIGHT
                : align == 2 ? Graphics.TOP | Graphics.HCENTER : Graphics.TOP | Graphics.LEFT;
        g.setFont(this.font);
        // The outline is drawn as four copies shifted one pixel left, right, up and down, so an
        // outlined string costs five drawString calls.
        if (this.outline != -1) {
            g.setColor(this.outline);
            g.drawString(text, x - 1, y, anchor);
            g.drawString(text, x + 1, y, anchor);
            g.drawString(text, x, y - 1, anchor);
            g.drawString(text, x, y + 1, anchor);
        }
        g.setColor(this.color);
        g.drawString(text, x, y, anchor);
    }

    public final int getHeight() {
        return this.font.getHeight();
    }

    public final int getWidth(String text) {
        return this.font.stringWidth(text);
    }

    /** Breaks the text at spaces and new lines into lines no wider than maxWidth. */
    public final String[] wrapText(String text, int maxWidth) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        // The <= makes the loop handle the segment after the last separator; for an empty text the
        // only word is "", so the result is an empty array.
        while (start <= text.length()) {
            int end = start;
            while (end < text.length() && text.charAt(end) != ' ' && text.charAt(end) != '\n') {
                end++;
            }
            String word = text.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            // A break happens only when the line already holds something, so a single word wider
            // than maxWidth stays whole on its own line; for example, if "one two" fits but "one
            // two three" does not, the result is "one two", "three".
            if (line.length() > 0 && this.font.stringWidth(joined) > maxWidth) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            // A newline ends the line even when it is empty, so "a\n\nb" gives "a", "", "b".
            // Repeated spaces add empty words, so they are kept as spaces.
            if (end < text.length() && text.charAt(end) == '\n') {
                lines.addElement(line);
                line = "";
            }
            start = end + 1;
        }
        // The last line is added only if it is non-empty, so a trailing newline adds no blank
        // line.
        if (line.length() > 0) {
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
