/*
 * Holds one bank's SMS template, with its id, bank name, addresses and patterns mapped by Gson
 * from matching JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BankSmsTemplate(
    @SerializedName("id")
    val id: String,
    @SerializedName("bankName")
    val bankName: String,
    @SerializedName("addresses")
    val addresses: List<String>,
    @SerializedName("patterns")
    val patterns: List<BankSmsPatternItem>,
)
