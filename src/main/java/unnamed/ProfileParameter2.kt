/*
 * Holds profile fields that Gson reads and writes as JSON, each under the key of the same name.
 * Every field is mutable and nullable with a null default. A key missing from the JSON therefore
 * leaves its field null, and callers can fill the object one field at a time.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProfileParameter2(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("photo")
    var photo: ProfilePhoto? = null,
    @SerializedName("cardOwner")
    var cardOwner: String? = null,
    @SerializedName("cardNumber")
    var cardNumber: String? = null,
    @SerializedName("jobId")
    var jobId: Int? = null,
    @SerializedName("businessTitle")
    var businessTitle: String? = null,
    @SerializedName("businessAddress")
    var businessAddress: String? = null,
    @SerializedName("iban")
    var iban: String? = null,
    @SerializedName("bankName")
    var bankName: String? = null,
    @SerializedName("bio")
    var bio: List<BioItem>? = null,
    @SerializedName("cityId")
    var cityId: Int? = null
) {
    /**
     * Builds the text by hand under the name ProfileParameter and lists all eleven fields in
     * declaration order. Null fields print as null, while photo and bio print through their own
     * toString.
     */
    override fun toString(): String {
        val builder = StringBuilder("ProfileParameter(name=")
        builder.append(this.name)
        builder.append(", photo=")
        builder.append(this.photo)
        builder.append(", cardOwner=")
        builder.append(this.cardOwner)
        builder.append(", cardNumber=")
        builder.append(this.cardNumber)
        builder.append(", jobId=")
        builder.append(this.jobId)
        builder.append(", businessTitle=")
        builder.append(this.businessTitle)
        builder.append(", businessAddress=")
        builder.append(this.businessAddress)
        builder.append(", iban=")
        builder.append(this.iban)
        builder.append(", bankName=")
        builder.append(this.bankName)
        builder.append(", bio=")
        builder.append(this.bio)
        builder.append(", cityId=")
        builder.append(this.cityId)
        builder.append(")")
        return builder.toString()
    }
}
