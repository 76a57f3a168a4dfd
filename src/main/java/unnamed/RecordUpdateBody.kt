/*
 * Carries one record update as Gson writes it to JSON, under the keys amount, unitPrice, desc,
 * purchasePrice and date. The hand-written equals, hashCode and toString cover all five values.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * amount travels as a String, while unitPrice and purchasePrice are Long. By default, Gson leaves
 * a null description, purchasePrice or date out of the JSON.
 */
class RecordUpdateBody(
    @SerializedName("amount")
    private val amount: String,

    @SerializedName("unitPrice")
    private val unitPrice: Long,

    @SerializedName("desc")
    private val description: String?,

    @SerializedName("purchasePrice")
    private val purchasePrice: Long?,

    @SerializedName("date")
    private val date: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordUpdateBody) return false

        if (amount != other.amount) return false
        if (unitPrice != other.unitPrice) return false
        if (description != other.description) return false
        if (purchasePrice != other.purchasePrice) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + unitPrice.hashCode()
        // Each null optional field adds 0 to the running hash.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (purchasePrice?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecordUpdateBody(amount=$amount, unitPrice=$unitPrice, desc=$description, purchasePrice=$purchasePrice, date=$date)"
    }
}
