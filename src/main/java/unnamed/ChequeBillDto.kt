/*
 * Gson-mapped record linking a cheque to a bill and a partner, with a deleted flag; every property
 * is mutable and keeps its JSON key name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChequeBillDto(
    @SerializedName("chequeId")
    var chequeId: String,
    @SerializedName("billId")
    var billId: String,
    @SerializedName("partnerId")
    var partnerId: String,
    @SerializedName("v")
    var v: String,
    @SerializedName("deleted")
    var deleted: Boolean,
)
