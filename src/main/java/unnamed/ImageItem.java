/*
 * Plain holder pairing a public name string with a public LCDUI Image, both initially null.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageItem {
    public String name;
    public Image image;
}
