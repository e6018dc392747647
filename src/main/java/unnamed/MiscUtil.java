/*
 * Static drawing, palette, string-splitting and touch-zone helpers shared by the screens.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MiscUtil {

    /**
     * Fills a 12 px wide bar in the colour passed as progress, then overdraws its upper part in
     * fillColor. With height 20 the bar is 17 px tall and the upper part 8 px.
     */
    public static void drawProgressBar(Graphics graphics, int x, int y, int width, int height, int fillColor, int progress) {
        int m = height >> 1;
        graphics.setColor(progress);
        graphics.fillRect(x + 2, y + 2, 12, height - 3);
        graphics.setColor(fillColor);
        graphics.fillRect(x + 2, y + 2, 12, m - 2);
    }
    private static int paletteIndex = 2;
    private static int[][] palette = {
        {13751247, 12434877, 12434877},
        {13751247, 12434877, 12434877},
        {13751247, 12434877, 12434877}
    };

    static {
        // unused colour tables
        int[] baseColors = {13959124, 11730610, 13830409};
        int[][] colorSchemes = {{10542066, 5618661, 3057109}, {10857471, 6055423, 3555561}, {10398710, 12632256, 6584555},
                {16769186, 16765835, 16762482}, {10547916, 5629347, 2603638}};
        String[] colorNames = {"Xanh", "Xanh ngọc", "Tím", "Cam", "Xanh chuối"};
    }

    /**
     * The result depends only on paletteIndex: palette[paletteIndex][0].
     */
    public static int getPaletteColor(int index) {
        return palette[paletteIndex][0];
    }

    /**
     * Splitting "a,b,,c" on "," gives a, b, an empty string and c, and text without the separator
     * gives one element. separator must be non-empty, because indexOf("") is 0 and the loop would
     * never shorten str.
     */
    public static String[] splitString(String str, String separator) {
        Vector result = new Vector();
        for (int idx = str.indexOf(separator); idx >= 0; str = str.substring(idx + separator.length()), idx = str.indexOf(separator)) {
            result.addElement(str.substring(0, idx));
        }
        result.addElement(str);
        String[] arr = new String[result.size()];
        if (result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                arr[i] = (String) result.elementAt(i);
            }
            return arr;
        }
        return arr;
    }
    public static int headerHeight;
    /**
     * Doubled by UserInfoScreen.refresh as scroll slack.
     */
    public static int padding = 18;

    /**
     * A point in the bottom headerHeight px maps to 10, 9 or 11 for the left, middle and right
     * third; otherwise -1. With headerHeight at 0, only py equal to screenHeight matches.
     */
    public static int getHitZone(int px, int py) {
        if (py >= main.GameCanvas.screenHeight - headerHeight && py <= main.GameCanvas.screenHeight) {
            if (px >= 0 && px < main.GameCanvas.thirdWidth) {
                return 10;
            }
            if (px >= main.GameCanvas.thirdWidth && px < main.GameCanvas.twoThirdsWidth) {
                return 9;
            }
            if (px >= main.GameCanvas.twoThirdsWidth) {
                return 11;
            }
        }
        return -1;
    }
}
