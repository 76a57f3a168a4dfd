/*
 * Request body with a plan id, a referring phone number and a purchase token.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CreateBazaarOrMyketTransactionBody(

    @SerializedName("planID")
    var planID : String,
    @SerializedName("referPhone")
    var referPhone : String,
    @SerializedName("purchaseToken")
    var purchaseToken : String
)
