package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One price set of a product (Product3.prices): its price, the unit text shown after it, and
 * whether it is the active one. Written from the invoice line editor's reads.
 */
data class ProductPriceSet(
    @SerializedName("activate")
    val activate: Boolean?,
    @SerializedName("price")
    val price: Long?,
    @SerializedName("suffix")
    val suffix: String?,
)
