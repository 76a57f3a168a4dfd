/*
 * Holds one account record read from JSON by Gson, with each private field filled from the key
 * named in its SerializedName annotation. Value equality and hashing cover all eight fields,
 * including the nested bill.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

class BtRecordReport {
    /**
     * Gson builds this class through its no-arg constructor, so a key missing from the JSON leaves
     * its field at the initial null or 0.
     */
    @SerializedName("id")
    private var recordId: EntityId? = null

    @SerializedName("credit")
    private var credit = 0L

    @SerializedName("paymentType")
    private var paymentType: String? = null

    @SerializedName("description")
    private var description: String? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    @SerializedName("connectingId")
    private var connectingId: EntityId? = null

    @SerializedName("bill")
    private var bill: BtBillReport? = null

    @SerializedName("runningBalance")
    private var runningBalance = 0L

    /**
     * Two reports are equal only when all eight fields match; ids and the nested bill compare
     * through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BtRecordReport) return false
        if (recordId != other.recordId) return false
        if (credit != other.credit) return false
        if (paymentType != other.paymentType) return false
        if (description != other.description) return false
        if (createdAt != other.createdAt) return false
        if (connectingId != other.connectingId) return false
        if (bill != other.bill) return false
        if (runningBalance != other.runningBalance) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0.
        val result = recordId?.hashCode() ?: 0
        // Each step multiplies the running value by 31 and adds the next field's hash, in the same
        // order equals checks them, so equal reports always hash alike; Int overflow simply wraps.
        return (((((((result * 31 + credit.hashCode()) * 31
                + (paymentType?.hashCode() ?: 0)) * 31
                + (description?.hashCode() ?: 0)) * 31
                + (createdAt?.hashCode() ?: 0)) * 31
                + (connectingId?.hashCode() ?: 0)) * 31
                + (bill?.hashCode() ?: 0)) * 31
                + runningBalance.hashCode())
    }

    override fun toString(): String {
        return "BTRecordReport(id=" + recordId + ", credit=" + credit + ", paymentType=" + paymentType + ", description=" + description + ", createdAt=" + createdAt + ", connectingId=" + connectingId + ", bill=" + bill + ", runningBalance=" + runningBalance + ")"
    }
}
