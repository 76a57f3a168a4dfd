/*
 * Holds one invoice for Gson, binding each property to the JSON key named in its SerializedName
 * and keeping both ids as BSON ObjectIds. Only number, additionalCostLabel and profit may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * Equality and hashing still come from the data class over all eight properties; only toString is
 * replaced.
 */
internal data class Invoice2(
    @SerializedName("id")
    val invoiceId: EntityId,
    @SerializedName("v")
    val invoiceV: EntityId,
    @SerializedName("number")
    val number: Long?,
    @SerializedName("deleted")
    val invoiceDeleted: Boolean,
    @SerializedName("additionalCost")
    val additionalCost: Long,
    @SerializedName("additionalCostLabel")
    val additionalCostLabel: String?,
    @SerializedName("tax")
    val tax: Long,
    @SerializedName("profit")
    val profit: Long?
) {
    // String form is labelled "Invoice"
    override fun toString(): String =
        "Invoice(invoiceId=$invoiceId, invoiceV=$invoiceV, number=$number, invoiceDeleted=$invoiceDeleted, " +
            "additionalCost=$additionalCost, additionalCostLabel=$additionalCostLabel, tax=$tax, profit=$profit)"
}
