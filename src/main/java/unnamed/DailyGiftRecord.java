/*
 * Holds one entry's index, score, raw image bytes, title and subtitle.
 */
package unnamed;

public final class DailyGiftRecord extends GameCanvasBase {
    public int index;
    public int score;
    public byte[] imageData;
    public String title;
    public String subtitle;
}
