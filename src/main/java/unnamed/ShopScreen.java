/*
 * Shop screen that shows the first entry of ShopItemScreen.itemDetails with a fixed notice beneath
 * it. The constructor picks one image for the screen. paintAll redraws the header, the item's
 * title and subtitle, a divider and two message lines on every frame. Every command runs
 * BackAction, and key handling is left to the base class.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.ScreenManager;

public final class ShopScreen extends GameCanvasBase {

    private Image shopImage = null;
    private String emptyShopMessage = "Vật phẩm đã được đổi.";
    private String thanksMessage = "Xin chân thành cảm ơn";

    public ShopScreen() {
        // Only the first item decides the image. Its bytes are decoded when present, using
        // imageLength as the length, or the bundled icon is loaded if there are none or decoding
        // fails. Once shopImage is set, later items are skipped. With an empty list it stays null.
        if (ShopItemScreen.itemDetails.size() > 0) {
            for (int i = 0; i < ShopItemScreen.itemDetails.size(); i++) {
                ShopItem item = (ShopItem) ShopItemScreen.itemDetails.elementAt(i);
                if (item.imageData.length > 0) {
                    if (shopImage == null) {
                        try {
                            shopImage = Image.createImage(item.imageData, 0, item.imageLength);
                        } catch (Exception e) {
                        }
                    }
                }
                if (shopImage == null) {
                    try {
                        shopImage = Image.createImage("/i.png");
                    } catch (Exception e) {
                    }
                }
            }
        }
        centerCommand = new MenuItem("", new BackAction(this));
        leftCommand = new MenuItem("", new BackAction(this));
        rightCommand = new MenuItem("Quay lại", new BackAction(this));
    }

    public final void paintAll(Graphics g) {
        g.setColor(16503506);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 32);
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        g.drawImage(ImageCache.buttonBar, 4, 13, 20);
        g.setColor(15000804);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(4, 13, 1, 70);
        g.fillRect(4 + GameCanvas.screenWidth - 9, 13, 1, 70);
        // pageIndex is reused as a running text y. It starts 30 below ScreenManager.menuTop and
        // advances 20 per line.
        pageIndex = ScreenManager.menuTop + 30;
        if (ShopItemScreen.itemDetails.size() > 0) {
            // Screens wider than 208 pixels show the image, with text 10 pixels to its right.
            // Narrower screens show text only, at x 6.
            if (GameCanvas.screenWidth > 208) {
                g.drawImage(shopImage, 10, pageIndex, 0);
                TextRenderer.regular.drawString(g, ((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).title, 20 + shopImage.getWidth(), pageIndex, 0);
                pageIndex += 20;
                TextRenderer.regular.drawString(g, ((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).subtitle, 20 + shopImage.getWidth(), pageIndex, 0);
                pageIndex += 20;
            } else {
                TextRenderer.regular.drawString(g, ((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).title, 6, pageIndex, 0);
                pageIndex += 20;
                TextRenderer.regular.drawString(g, ((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).subtitle, 6, pageIndex, 0);
                pageIndex += 20;
            }
        }
        g.setColor(0);
        // The divider at menuTop + 88 lies below both item lines, which start at menuTop + 30 and
        // menuTop + 50.
        g.drawLine(4, ScreenManager.menuTop + 88, GameCanvas.screenWidth - 8, ScreenManager.menuTop + 88);
        TextRenderer.title.drawString(g, "Cửa hàng", GameCanvas.screenWidth / 2, 19, 2);
        // The two notices are drawn at mid-width, 20 and 40 pixels below mid-height, whether or
        // not any item exists.
        TextRenderer.regular.drawString(g, emptyShopMessage, GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2 + 20, 2);
        TextRenderer.regular.drawString(g, thanksMessage, GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2 + 40, 2);
        super.paintAll(g);
    }

    public final void handleKeys(boolean[] keysChanged, boolean[] keysState, int[] pendingKeys) {
        super.handleKeys(keysChanged, keysState, pendingKeys);
    }
}
