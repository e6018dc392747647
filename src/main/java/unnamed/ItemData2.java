package unnamed;

public final class ItemData2 extends GameCanvasBase {
    public int index;
    public int score;
    public byte[] imageData;
    public String title;
    public String subtitle;
}
