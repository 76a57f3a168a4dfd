/*
 * Pairs a seller's full info with its product list, which Gson reads from the seller and products
 * keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SellerCatalog2(
    @SerializedName("seller")
    val seller: PartnerFullInfo2,

    @SerializedName("products")
    val products: List<CatalogProduct2>
) {
    override fun toString(): String {
        return "SellerCatalog(seller=$seller, products=$products)"
    }
}
