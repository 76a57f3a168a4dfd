package unnamed

import com.google.gson.annotations.SerializedName

/** The bill kinds a report keeps ("positive-bill", "negative-credit-invoice"...), sent as {"$in": [...]}. */
data class BillSubType(
    @SerializedName("\$in") val values: List<String>
)
