/*
 * Gson maps each JSON key to the same-named nullable property through SerializedName. Every
 * property defaults to null, so keys missing from the JSON leave it null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PayeeDetails(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("cardOwner")
    var cardOwner: String? = null,

    @SerializedName("cardNumber")
    var cardNumber: String? = null,

    @SerializedName("iban")
    var iban: String? = null,
) {
    override fun toString(): String =
        "Creator(name=$name, phone=$phone, cardOwner=$cardOwner, cardNumber=$cardNumber, iban=$iban)"
}
