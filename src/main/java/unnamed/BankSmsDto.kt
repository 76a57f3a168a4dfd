package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One bank SMS connection as the bank-sms endpoints send and take it; type holds the connect value.
 */
data class BankSmsDto(
    @SerializedName("id")
    var id: Long,
    @SerializedName("type")
    var type: String,
    @SerializedName("name")
    var name: String
)
