/*
 * Holds one bought product's id, fixed when the item is built.
 */
package unnamed;

/** Secure Marketで購入済みの製品 */
final class MarketItem {
    final String productId;

    MarketItem(String productId) {
        this.productId = productId;
    }
}
