/*
 * Shows a redeem form for the first entry in offers: a header with its logo, name and description,
 * and two text fields whose labels slide in from opposite sides on narrow screens. The constructor
 * picks the logo, sizes the panel to the screen and places the fields. handleKeys eases the label
 * positions each frame. submit checks the first field and passes the offer's shopId and both texts
 * to NetSender.redeemGift. Layout branches on screen width: above 208 px, at most 128 px, and in
 * between.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameCanvas;
import main.ScreenManager;

public final class ShopFormScreen extends GameCanvasBase {

    private InputField supplierField;
    private InputField invoiceField;
    /**
     * Starting x of the supplier field, off the left edge; rightX mirrors it off the right edge
     * for the invoice field.
     */
    private int leftX;
    private int rightX;
    /**
     * Field width, clamped to 70..99, or fixed at 80 on screens 128 px wide or less.
     */
    private int panelWidth;
    private int supplierY;
    private int invoiceY;
    /**
     * Passed as the last setBounds argument of both fields: headerHeight plus 2.
     */
    private int fieldTop;
    /**
     * Animated x of the narrow-layout labels, eased toward targetLeft and targetRight in
     * handleKeys.
     */
    private int currentLeft;
    private int currentRight;
    private int targetLeft;
    private int targetRight;
    /**
     * Only element 0 is shown and submitted; submit needs at least one entry.
     */
    public static Vector offers;
    private int headerHeight;
    /**
     * Stays null when offers is empty; paintAll uses it only when offers has entries.
     */
    private Image logo;

    static {
        offers = new Vector();
    }

    public ShopFormScreen() {
        this.headerHeight = TextRenderer.nameFont.getHeight() + 6;
        this.logo = null;
        // Use the first offer's image, or the bundled icon if it has none
        if (ShopFormScreen.offers.size() > 0) {
            for (int i = 0; i < ShopFormScreen.offers.size(); ++i) {
                final ShopItem ShopItem = (ShopItem) ShopFormScreen.offers.elementAt(i);
                if (ShopItem.imageData.length > 0) {
                    if (this.logo == null) {
                        try {
                            // Decodes only the first imageLength bytes of imageData.
                            this.logo = Image.createImage(ShopItem.imageData, 0, ShopItem.imageLength);
                        } catch (Exception ex) {}
                    }
                }
                if (this.logo == null) {
                    try {
                        this.logo = Image.createImage("/i.png");
                    } catch (Exception ex2) {}
                }
            }
        }
        // Screen width minus 30, then clamped: at width 240 this is 210, capped to 99.
        this.panelWidth = GameCanvas.screenWidth - 30;
        if (this.panelWidth < 70) {
            this.panelWidth = 70;
        }
        if (this.panelWidth > 99) {
            this.panelWidth = 99;
        }
        // Subtraction binds before the shift, so this is half the side margin plus 29; at width
        // 240 it is (141 >> 1) + 29 = 99.
        this.targetLeft = (GameCanvas.screenWidth - this.panelWidth >> 1) + 29;
        this.targetRight = (GameCanvas.screenWidth - this.panelWidth >> 1) + 29;
        this.currentLeft = -(this.panelWidth + 29);
        this.leftX = -(this.panelWidth + 29);
        this.currentRight = GameCanvas.screenWidth + (this.panelWidth + 29);
        this.rightX = GameCanvas.screenWidth + (this.panelWidth + 29);
        // Screens 128 px wide or less use width 80 and margin 20; at 128 the target is (48 >> 1) +
        // 20 = 44 and the start is -100.
        if (GameCanvas.screenWidth <= 128) {
            this.panelWidth = 80;
            this.targetLeft = (GameCanvas.screenWidth - this.panelWidth >> 1) + 20;
            this.targetRight = (GameCanvas.screenWidth - this.panelWidth >> 1) + 20;
            this.currentLeft = -(this.panelWidth + 20);
            this.leftX = -(this.panelWidth + 20);
            this.currentRight = GameCanvas.screenWidth + (this.panelWidth + 20);
            this.rightX = GameCanvas.screenWidth + (this.panelWidth + 20);
        }
        this.fieldTop = this.headerHeight + 2;
        if (GameCanvas.screenWidth > 208) {
            this.supplierY = GameCanvas.screenHeight / 2 - 1;
            this.invoiceY = GameCanvas.screenHeight / 2 + 25;
        } else {
            this.supplierY = GameCanvas.screenHeight / 2 + 5;
            this.invoiceY = GameCanvas.screenHeight / 2 + 10 + this.headerHeight;
        }
        this.supplierField = new InputField("", 20, 2);
        if (GameCanvas.screenWidth > 208) {
            this.supplierField.setMode(100);
            // Wide layout puts the field 14 px above supplierY, under its centered label at
            // supplierY - 30.
            this.supplierField.setBounds(this.leftX,
                    this.supplierY - 14, this.panelWidth, this.fieldTop);
        } else {
            this.supplierField.setMode(0);
            this.supplierField.setBounds(this.leftX,
                    this.supplierY, this.panelWidth, this.fieldTop);
        }
        this.addItem(this.supplierField);
        // The supplier field is the selected item when the screen opens.
        this.selectItem(this.supplierField);
        this.invoiceField = new InputField("", 20, 0);
        if (GameCanvas.screenWidth > 208) {
            this.invoiceField.setMode(100);
            // Wide layout puts this field 4 px below invoiceY, under its label at invoiceY - 16.
            this.invoiceField.setBounds(this.rightX,
                    this.invoiceY + 4, this.panelWidth, this.fieldTop);
        } else {
            this.invoiceField.setMode(0);
            this.invoiceField.setBounds(this.rightX,
                    this.invoiceY, this.panelWidth, this.fieldTop);
        }
        this.addItem(this.invoiceField);
        this.centerCommand = new MenuItem("Đồng ý", new CallbackTask(this));
        this.leftCommand = new MenuItem("Quay lại", new RedeemFormBackAction(this));
    }

    public final void submit() {
        final int shopId = ((ShopItem) ShopFormScreen.offers.elementAt(0)).shopId;
        final String text = this.supplierField.getText();
        final String invoiceText = this.invoiceField.getText();
        // Only the supplier text is required; the invoice text is sent as entered, even when
        // empty.
        if (text.length() <= 0) {
            showMessageDialog("Chưa nhập mật khẩu nhà cung cấp");
            return;
        }
        NetSender.redeemGift(shopId, text, invoiceText);
    }

    public final void paintAll(final Graphics g) {
        g.setColor(16777215);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8,
                GameCanvas.screenHeight - 32);
        g.setColor(8653898);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 31);
        g.drawImage(ImageCache.buttonBar, 4, 13, 20);
        g.setColor(15000804);
        g.fillRect(4, 13, GameCanvas.screenWidth - 8, 1);
        g.fillRect(4, 13, 1, 70);
        g.fillRect(4 + GameCanvas.screenWidth - 9, 13, 1, 70);
        // pageIndex is reused as a running y for the offer's lines, starting at menuTop + 30 and
        // advancing 20 px per line.
        this.pageIndex = ScreenManager.menuTop + 30;
        if (ShopFormScreen.offers.size() > 0) {
            // Wide screens draw the logo at x 10 with the text 10 px right of it; narrow screens
            // skip the logo and start the text at x 6.
            if (GameCanvas.screenWidth > 208) {
                g.drawImage(this.logo, 10, this.pageIndex, 0);
                TextRenderer.nameFont.drawString(g, ((ShopItem) ShopFormScreen.offers.elementAt(0)).giftName, 20 + this.logo.getWidth(), this.pageIndex, 0);
                this.pageIndex += 20;
                TextRenderer.nameFont.drawString(g, ((ShopItem) ShopFormScreen.offers.elementAt(0)).giftDescription, 20 + this.logo.getWidth(), this.pageIndex, 0);
                this.pageIndex += 20;
            } else {
                TextRenderer.nameFont.drawString(g, ((ShopItem) ShopFormScreen.offers.elementAt(0)).giftName, 6, this.pageIndex, 0);
                this.pageIndex += 20;
                TextRenderer.nameFont.drawString(g, ((ShopItem) ShopFormScreen.offers.elementAt(0)).giftDescription, 6, this.pageIndex, 0);
                this.pageIndex += 20;
            }
        }
        g.setColor(0);
        if (GameCanvas.screenWidth > 208) {
            g.drawLine(4, ScreenManager.menuTop + 88, GameCanvas.screenWidth
                    - 8, ScreenManager.menuTop + 88);
        }
        // Wide screens center the labels above the fields; narrow ones draw them at currentLeft
        // and currentRight minus 10, so they move with the slide.
        if (GameCanvas.screenWidth > 208) {
            TextRenderer.nameFont.drawString(g, "Nhà cung cấp", GameCanvas.screenWidth / 2, this.supplierY - 30, 2);
            TextRenderer.nameFont.drawString(g, "Hóa đơn (nếu có)", GameCanvas.screenWidth / 2, this.invoiceY - 16, 2);
        } else {
            TextRenderer.nameFont.drawString(g, "Nhà c.cấp", this.currentLeft - 10, this.supplierY + 2, 1);
            TextRenderer.nameFont.drawString(g, "Hóa đơn", this.currentRight - 10, this.invoiceY + 2, 1);
        }
        TextRenderer.titleFont.drawString(g, "Cửa hàng", GameCanvas.screenWidth / 2, 19, 2);
        super.paintAll(g);
    }

    public final void handleKeys(final boolean[] keyDown,
            final boolean[] keyHeld, final int[] keyData) {
        final ShopFormScreen screen = this;
        // Slide the labels halfway towards their targets each frame
        if (this.currentLeft != screen.targetLeft) {
            if (screen.targetLeft - screen.currentLeft >> 1 == 0) {
                screen.currentLeft = screen.targetLeft;
            } else {
                screen.currentLeft += screen.targetLeft - screen.currentLeft + 1 >> 1;
            }
        }
        // The right gap is negative and the shift rounds toward minus infinity, so a gap of -1
        // still adds -1 and lands; at width 240, going from 368 to 99, the first step reaches 233.
        if (this.currentRight != screen.targetRight) {
            if (screen.targetRight - screen.currentRight >> 1 == 0) {
                screen.currentRight = screen.targetRight;
            } else {
                screen.currentRight += screen.targetRight - screen.currentRight >> 1;
            }
        }
        super.handleKeys(keyDown, keyHeld, keyData);
    }
}
