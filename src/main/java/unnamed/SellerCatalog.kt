/*
 * Gson model of a seller's info and its products, read from the seller and products JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SellerCatalog(
    @SerializedName("seller") val seller: PartnerFullInfo2,
    @SerializedName("products") val products: List<CatalogProduct>
)
