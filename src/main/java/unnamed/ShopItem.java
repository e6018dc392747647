/*
 * Holds one shop entry as public fields, with no methods or checks. Code that fills it sets the
 * fields directly, and ShopViewAction reads id from items in ShopListScreen.shopItems to ask
 * NetSender for details. Numbers default to 0, and strings and imageData to null, until assigned.
 */
package unnamed;

/** A gift in the shop, a place to redeem it, or a game to download. */
public final class ShopItem {
    public int id;
    public int shopId;
    public int kind;
    public String name;
    public String title;
    public String subtitle;
    public String detail;
    public String description;
    public String giftName;
    public String giftDescription;
    public String location;
    public String phoneNumber;
    public String startDate;
    public String expiryDate;
    public String url;
    public int price;
    public int shirts;
    public int balls;
    public int coins;
    public int gold;
    public int shirtPrice;
    public int ballPrice;
    public int coinPrice;
    public int goldPrice;
    public int quantity;
    public boolean purchasable;
    public boolean inStock;
    public int imageLength;
    public byte[] imageData;
}
