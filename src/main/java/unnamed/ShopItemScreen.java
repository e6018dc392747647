/*
 * Shows a shop item taken from itemDetails: a header, an image, title and subtitle, a price line,
 * and then a scrolling block of wrapped text plus location, quantity and date rows. The
 * constructor goes through every entry, and each one overwrites the text fields, so the last
 * entry's values are kept. The image is set once, by the first entry whose bytes or the "/i.png"
 * fallback load. paintAll and handleKeys read entry 0 for the title, prices, stock flags and
 * soft-key commands. contentHeight sizes maxScrollY in refresh, and handleKeys moves
 * desiredScrollY within it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import main.GameCanvas;
import main.MainMidlet;
import main.ScreenManager;

public final class ShopItemScreen extends GameCanvasBase {
    /**
     * handleKeys reads element 0 without checking the size, so the vector must hold an entry while
     * this screen handles keys.
     */
    public static Vector itemDetails = new Vector();
    private Image shopImage = null;
    /**
     * Wrapped to screenWidth - 40 pixels; set only for entries of kind -1 or 0.
     */
    private String[] lines;

    private String quantity;
    private String expiryDate;
    private String startDate;
    private String location;

    /**
     * Row count used for scrolling: the wrapped lines plus five.
     */
    private int contentHeight;
    /**
     * Scroll goal that held keys move in 20-pixel steps, clamped to 0..maxScrollY and copied into
     * targetY.
     */
    private int desiredScrollY = 0;
    private int textIndent;
    /**
     * Indexes 2 to 5 prefix the location, quantity, start-date and end-date rows in paintAll.
     */
    private String[] labels = {"", "", "Địa điểm: ", "Số lượng: ", "Ngày bắt đầu: ", "Ngày hết hạn: "};

    public ShopItemScreen() {
        this.textIndent = 20;
        if (itemDetails.size() > 0) {
            int i = 0;
            while (i < itemDetails.size()) {
                ShopItem shopItem;
                shopItem = (ShopItem) itemDetails.elementAt(i);
                // Kind -1 wraps the item's own description, kind 0 wraps a fixed message, and
                // other kinds leave lines unchanged.
                if (shopItem.kind == -1) {
                    this.lines = TextRenderer.titleFont.wrapText(shopItem.description, GameCanvas.screenWidth - 40);
                }
                else if (shopItem.kind == 0) {
                    this.lines = TextRenderer.titleFont.wrapText("Bạn đã mua thành công vật phẩm này, vui lòng đi đến nhà tài trợ để nhận quà", GameCanvas.screenWidth - 40);
                }
                // Overwritten on every pass, so the last entry's values are the ones kept.
                this.location = shopItem.location;
                this.quantity = new StringBuffer().append(shopItem.quantity).toString();
                this.expiryDate = shopItem.expiryDate;
                this.startDate = shopItem.startDate;
                // With no embedded bytes, the resource image is loaded only if no image is set
                // yet, and continue skips the decode below.
                if (shopItem.imageData.length <= 0) {
                    // no embedded image: fall back to the default icon
                    if (shopImage == null) {
                        try {
                            shopImage = Image.createImage("/i.png");
                        }
                        catch (Exception ex3) {
                        }
                    }
                    i++;
                    continue;
                }

                if (this.shopImage == null) {
                    try {
                        // Decodes imageLength bytes from offset 0; if decoding fails, the resource
                        // image is tried instead.
                        this.shopImage = Image.createImage(shopItem.imageData, 0, shopItem.imageLength);
                    }
                    catch (Exception ex2) {
                        try {
                            this.shopImage = Image.createImage("/i.png");
                        }
                        catch (Exception ex4) {
                        }
                    }
                }
                i++;
            }
            // For example, 3 wrapped lines give 8.
            this.contentHeight = this.lines.length + 5;
            System.out.println(this.contentHeight);
        }
        // Also runs when the vector is empty, when contentHeight is still 0.
        this.refresh();
    }

    @Override
    public final void refresh() {
        // Rows are counted as 30 pixels: contentHeight 8 on a 320-pixel screen gives 9 * 30 - 320
        // + 80 = 30; content that fits gives 0.
        this.maxScrollY = (this.contentHeight + 1) * 30 - GameCanvas.screenHeight + 80;
        if (this.maxScrollY < 0) {
            this.maxScrollY = 0;
        }
        this.scrollY = 0;
    }

    @Override
    public final void paintBackground(Graphics graphics) {
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        // Cancels any earlier translation before applying the scroll, so repeated calls don't add
        // up.
        graphics.translate(-this.scrollX, -this.scrollY);
    }

    @Override
    public final void paintAll(Graphics graphics) {
        // When the vector is empty, only the base class paints.
        if (itemDetails.size() > 0) {
            ShopItem detailItem;
            final ShopItem shopItem;
            shopItem = (detailItem = (ShopItem) itemDetails.elementAt(0));
            // Background colour depends on the kind; other kinds keep the current colour.
            if (shopItem.kind == -1) {
                graphics.setColor(16777215);
            }
            else if (detailItem.kind == 0) {
                graphics.setColor(16054717);
            }
            graphics.fillRect(4, 13, GameCanvas.screenWidth - 8, GameCanvas.screenHeight - 34);
            graphics.setColor(8653898);
            graphics.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
            graphics.drawImage(ImageCache.buttonBar, 4, 13, 20);
            graphics.setColor(15000804);
            graphics.fillRect(4, 13, GameCanvas.screenWidth - 8, 1);
            graphics.fillRect(4, 13, 1, 70);
            graphics.fillRect(4 + GameCanvas.screenWidth - 9, 13, 1, 70);
            TextRenderer.titleFont.drawString(graphics, "Cửa hàng", GameCanvas.screenWidth / 2, 19, 2);
            // pageIndex is used here as a y cursor starting 30 below menuTop; each text row adds
            // 20.
            this.pageIndex = ScreenManager.menuTop + 30;
            // Wide screens put the text to the right of the image at x = 20 + image width; narrow
            // screens draw no image and start at x 6.
            if (GameCanvas.screenWidth > 208) {
                graphics.drawImage(this.shopImage, 10, this.pageIndex, 0);
                TextRenderer.textFont.drawString(graphics, ((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).title, 20 + this.shopImage.getWidth(), this.pageIndex, 0);
                this.pageIndex += 20;
                TextRenderer.textFont.drawString(graphics, ((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).subtitle, 20 + this.shopImage.getWidth(), this.pageIndex, 0);
                this.pageIndex += 20;
            }
            else {
                TextRenderer.textFont.drawString(graphics, ((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).title, 6, this.pageIndex, 0);
                this.pageIndex += 20;
                TextRenderer.textFont.drawString(graphics, ((ShopItem) ShopItemScreen.itemDetails.elementAt(0)).subtitle, 6, this.pageIndex, 0);
                this.pageIndex += 20;
            }
            // Each currency with a positive amount is appended in turn: shirt 0, ball 2, coin 0,
            // gold 5 gives "Giá:   2 quả bóng 5 lượng".
            final String s = (detailItem = (ShopItem) itemDetails.elementAt(0)).shirtPrice > 0 ? "Giá:   " + detailItem.shirtPrice + " cái áo " : "Giá:   ";
            String priceWithBalls;
            if (detailItem.ballPrice > 0) {
                priceWithBalls = s + detailItem.ballPrice + " quả bóng ";
            }
            else {
                priceWithBalls = s;
            }
            String priceWithCoins;
            if (detailItem.coinPrice > 0) {
                priceWithCoins = priceWithBalls + detailItem.coinPrice + " xu ";
            }
            else {
                priceWithCoins = priceWithBalls;
            }
            String priceText;
            if (detailItem.goldPrice > 0) {
                priceText = priceWithCoins + detailItem.goldPrice + " lượng";
            }
            else {
                priceText = priceWithCoins;
            }
            // The out-of-stock text replaces the price: for kind -1 when the item is either not
            // purchasable or not in stock, for kind 0 only when it is not in stock.
            if (shopItem.kind == -1) {
                if (!shopItem.purchasable || !shopItem.inStock) {
                    priceText = "Hết hàng";
                }
            }
            else if (shopItem.kind == 0 && !shopItem.inStock) {
                priceText = "Hết hàng";
            }
            if (GameCanvas.screenWidth > 208) {
                TextRenderer.textFont.drawString(graphics, priceText, 20 + this.shopImage.getWidth(), this.pageIndex, 0);
            }
            else {
                TextRenderer.textFont.drawString(graphics, priceText, 6, this.pageIndex, 0);
            }
            this.pageIndex += 25;
            graphics.setColor(0);
            // Divider at menuTop + 88; the clip below starts 2 pixels under it and stops 20 pixels
            // above the bottom of the screen.
            graphics.drawLine(4, ScreenManager.menuTop + 88, GameCanvas.screenWidth - 8, ScreenManager.menuTop + 88);
            graphics.setClip(this.scrollX, ScreenManager.menuTop + 90, GameCanvas.screenWidth, GameCanvas.screenHeight - ScreenManager.menuTop - 110);
            // Scroll applies only from here on; the block starts at menuTop + 95 (30 + 20 + 20 +
            // 25).
            this.paintBackground(graphics);
            for (int i = 0; i < this.lines.length; ++i) {
                TextUtil.drawString(graphics, this.lines[i], this.textIndent, this.pageIndex, 0);
                this.pageIndex += 20;
            }
            // The four fixed rows after the wrapped text are counted in contentHeight's extra
            // five.
            TextUtil.drawString(graphics, this.labels[2] + " " + this.location, this.textIndent, this.pageIndex, 0);
            this.pageIndex += 20;
            TextUtil.drawString(graphics, this.labels[3] + " " + this.quantity, this.textIndent, this.pageIndex, 0);
            this.pageIndex += 20;
            TextUtil.drawString(graphics, this.labels[4] + " " + this.startDate, this.textIndent, this.pageIndex, 0);
            this.pageIndex += 20;
            TextUtil.drawString(graphics, this.labels[5] + " " + this.expiryDate, this.textIndent, this.pageIndex, 0);
            this.pageIndex += 20;
            // Clears the translation and resets the clip so the base class paints in screen
            // coordinates.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
            graphics.setClip(4, 0, GameCanvas.screenWidth - 8, GameCanvas.screenHeight);
        }
        super.paintAll(graphics);
    }


    /**
     * Copies every character except '-': "12-34" becomes "1234", and an empty input returns "".
     */
    private static String removeDashes(String input) {
        String digitsOnly = "";
        for (int i = 0; i < input.length(); ++i) {
            final char charAtIndex = input.charAt(i);
            if (input.charAt(i) != '-') {
                digitsOnly = new StringBuffer().append(digitsOnly).append(charAtIndex).toString();
            }
        }
        return digitsOnly;
    }

    /**
     * Builds a "tel:" URI from the dash-free number and hands it to MIDlet.platformRequest; any
     * exception is printed and not passed on.
     */
    public final void callPhone(final String s) {
        final String removeDashes = removeDashes(removeDashes(s));
        try {
            ((MIDlet) MainMidlet.getInstance()).platformRequest(new StringBuffer().append("tel:").append(removeDashes).toString());
        }
        catch (Exception ex) {
            ex.printStackTrace();
            System.out.println("loi call");
        }
    }

    @Override
    public final void handleKeys(final boolean[] array, final boolean[] heldFlags, final int[] typedCodes) {
        // Held flags are checked every tick, so holding a key scrolls 20 pixels per tick; index 12
        // moves up and 13 moves down.
        if (heldFlags[12]) {
            this.desiredScrollY -= 20;
            if (this.desiredScrollY < 0) {
                this.desiredScrollY = 0;
            }
            this.targetY = this.desiredScrollY;
        }
        else if (heldFlags[13]) {
            this.desiredScrollY += 20;
            if (this.desiredScrollY > this.maxScrollY) {
                this.desiredScrollY = this.maxScrollY;
            }
            this.targetY = this.desiredScrollY;
        }
        this.updateScroll();
        // Commands are rebuilt each tick, except while a dialog or menu is open, so a change in
        // entry 0's flags shows on the next tick.
        if (!GameCanvasBase.dialogOpen && !GameCanvasBase.menuOpen) {
            final ShopItem shopItem;
            // Kind -1 shows "Mua" only when the item is purchasable and in stock, otherwise "Gọi";
            // kind 0 shows "Đổi quà" when in stock, otherwise "Gọi" with a different action.
            if ((shopItem = (ShopItem) itemDetails.elementAt(0)).kind == -1) {
                if (shopItem.purchasable) {
                    if (shopItem.inStock) {
                        this.centerCommand = new MenuItem("Mua", new GiftPurchaseAction(this));
                    }
                    else {
                        this.centerCommand = new MenuItem("Gọi", new CallContactAction(this));
                    }
                }
                else {
                    this.centerCommand = new MenuItem("Gọi", new CallContactAction(this));
                }
            }
            else if (shopItem.kind == 0) {
                if (shopItem.inStock) {
                    this.centerCommand = new MenuItem("Đổi quà", new OpenRedeemFormAction(this));
                }
                else {
                    this.centerCommand = new MenuItem("Gọi", new ContactAction(this));
                }
            }
            this.rightCommand = new MenuItem("Quay lại", new BackAction(this));
            this.leftCommand = new MenuItem("Xem", new ShowStoresAction(this));
        }
        // The base key handling runs after the commands are set.
        super.handleKeys(array, heldFlags, typedCodes);
    }
}
