package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying a card number and the name of the card owner.
 * */
data class CardNumberBody(
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("cardOwner")
    val cardOwner: String?
)
