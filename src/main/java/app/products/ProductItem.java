/*
 * Product record with a fixed kind. The first constructor fills the id and the fallback price; the
 * second sets only kind, leaving productId, price and productType null for the caller to set.
 */
package app.products;

/**
 * A store product the app sells: its id, the price shown while the store has not answered yet,
 * and its product type ("inapp" or "subs"). kind 2 is a product of the shop, kind 3 one being
 * described for a product-details query.
 */
public final class ProductItem {

    public final int kind;
    public String productId;
    // US-dollar price text, shown until the store's own price is known
    public String price;
    public String productType;

    public ProductItem(String productId, String price, int kind) {
        this.productId = productId;
        this.price = price;
        this.kind = kind;
    }

    public ProductItem(int kind) {
        this.kind = kind;
    }
}
