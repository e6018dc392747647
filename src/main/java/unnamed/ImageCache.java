/*
 * Loads the game's shared images from the jar into public static fields that screens read
 * directly, such as the button bar and arrow strip used by the ranking and stats screens, so
 * loadImages must run before those screens paint. Single images are recreated on each call that
 * reaches them, while each array is built only when it is still null. Banner choice depends on the
 * screen width. Any load exception is caught and printed rather than thrown.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.GameCanvas;

public final class ImageCache {

    public static Image[] bkImages;
    public static Image[] bannerImages;
    public static Image buttonBar;
    public static Image arrowImages;
    public static Image[] okImages;
    public static Image bannerImage;
    public static Image iconImage;
    public static Image[] aImages;
    public static Image[] gdImages;
    /**
     * Pixel sizes of each banner, indexed like bannerImages and filled in the same loop as the
     * images.
     */
    private static int[] bannerWidths;
    private static int[] bannerHeights;

    public static void loadImages() {
        try {
            int i;
            iconImage = Image.createImage("/icon.png");
            arrowImages = Image.createImage("/mt.png");
            bannerImage = Image.createImage("/bn.png");
            buttonBar = Image.createImage("/b.png");
            // The null check keeps a later call from rebuilding the set; the loop builds resource
            // names from the index, here /gd0.png and /gd1.png.
            if (gdImages == null) {
                gdImages = new Image[2];
                for (i = 0; i < gdImages.length; i++) {
                    gdImages[i] = Image.createImage("/gd" + i + ".png");
                }
            }
            if (aImages == null) {
                aImages = new Image[4];
                for (i = 0; i < aImages.length; i++) {
                    aImages[i] = Image.createImage("/a" + i + ".png");
                }
            }
            if (bkImages == null) {
                bkImages = new Image[2];
                for (i = 0; i < bkImages.length; i++) {
                    bkImages[i] = Image.createImage("/bk/bk" + i + ".png");
                }
            }
            if (okImages == null) {
                okImages = new Image[2];
                for (i = 0; i < okImages.length; i++) {
                    okImages[i] = Image.createImage("/ok" + i + ".png");
                }
            }
            if (bannerImages == null) {
                bannerImages = new Image[2];
                bannerWidths = new int[2];
                bannerHeights = new int[2];
                // Screens wider than 208 pixels load bn0 into slot 0 and bn1 into slot 1; narrower
                // ones load bn2 into slot 0 and bn1 into slot 1.
                if (GameCanvas.screenWidth > 208) {
                    for (int bannerIndex = 0; bannerIndex < bannerImages.length; bannerIndex++) {
                        bannerImages[bannerIndex] = Image.createImage("/baner/bn" + bannerIndex + ".png");
                        bannerWidths[bannerIndex] = bannerImages[bannerIndex].getWidth();
                        bannerHeights[bannerIndex] = bannerImages[bannerIndex].getHeight();
                    }
                    // This is the last step of the try, so returning only skips the narrow-screen
                    // loop below.
                    return;
                }
                int bannerIndex = 0;
                while (bannerIndex < bannerImages.length) {
                    if (bannerIndex == 0) {
                        bannerImages[bannerIndex] = Image.createImage("/baner/bn2.png");
                    } else {
                        bannerImages[bannerIndex] = Image.createImage("/baner/bn1.png");
                    }
                    bannerWidths[bannerIndex] = bannerImages[bannerIndex].getWidth();
                    bannerHeights[bannerIndex] = bannerImages[bannerIndex].getHeight();
                    bannerIndex++;
                }
            }
        } catch (Exception ex) {
            // Images assigned before the failing load keep their values and the rest stay as they
            // were.
            System.out.println("loi load hinh");
            ex.printStackTrace();
        }
    }
}
