/*
 * Holds one invoice as a Gson-mapped data class whose JSON keys come from the SerializedName
 * annotations, with ObjectId imported under the alias EntityId.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

data class Invoice3(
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
    /**
     * The generated toString is replaced so that the output names the class Invoice rather than
     * Invoice3, listing the fields in constructor order.
     */
    override fun toString(): String =
        "Invoice(invoiceId=$invoiceId, invoiceV=$invoiceV, number=$number, invoiceDeleted=$invoiceDeleted, " +
            "additionalCost=$additionalCost, additionalCostLabel=$additionalCostLabel, tax=$tax, profit=$profit)"
}
