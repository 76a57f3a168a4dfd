/*
 * Holds an invoice under Gson field names, compared, hashed and printed over all eight fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

class InvoiceEntity {
    /**
     * Both ids default to a freshly generated ObjectId, so two newly built instances differ and
     * are not equal.
     */
    @SerializedName("id")
    private var invoiceId = EntityId()

    @SerializedName("v")
    private var invoiceVersion = EntityId()

    /**
     * The nullable number and profit keep null distinct from zero, and null contributes 0 to the
     * hash.
     */
    @SerializedName("number")
    private var number: Long? = null

    @SerializedName("deleted")
    private var deleted = false

    @SerializedName("additionalCost")
    private var additionalCost = 0L

    @SerializedName("additionalCostLabel")
    private var additionalCostLabel: String? = null

    @SerializedName("tax")
    private var tax = 0L

    @SerializedName("profit")
    private var profit: Long? = null

    /**
     * Uses value equality over every field, and all eight must match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceEntity) return false
        if (invoiceId != other.invoiceId) return false
        if (invoiceVersion != other.invoiceVersion) return false
        if (number != other.number) return false
        if (deleted != other.deleted) return false
        if (additionalCost != other.additionalCost) return false
        if (additionalCostLabel != other.additionalCostLabel) return false
        if (tax != other.tax) return false
        if (profit != other.profit) return false
        return true
    }

    /**
     * Combines the same fields equals uses with a multiplier of 31, so equal instances hash
     * equally. For example, from hash h a null number gives 31*h + 0.
     */
    override fun hashCode(): Int {
        var hash = invoiceId.hashCode()
        hash = 31 * hash + invoiceVersion.hashCode()
        hash = 31 * hash + (number?.hashCode() ?: 0)
        hash = 31 * hash + deleted.hashCode()
        hash = 31 * hash + additionalCost.hashCode()
        hash = 31 * hash + (additionalCostLabel?.hashCode() ?: 0)
        hash = 31 * hash + tax.hashCode()
        hash = 31 * hash + (profit?.hashCode() ?: 0)
        return hash
    }

    /**
     * The labels differ from the field names: invoiceVersion prints as invoiceV and deleted as
     * invoiceDeleted.
     */
    override fun toString(): String {
        return "InvoiceEntity(" +
            "invoiceId=$invoiceId, " +
            "invoiceV=$invoiceVersion, " +
            "number=$number, " +
            "invoiceDeleted=$deleted, " +
            "additionalCost=$additionalCost, " +
            "additionalCostLabel=$additionalCostLabel, " +
            "tax=$tax, " +
            "profit=$profit" +
            ")"
    }
}
