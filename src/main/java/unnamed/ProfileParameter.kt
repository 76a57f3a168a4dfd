/*
 * Gson-mapped profile fields, every one optional and null by default, so any subset can be built;
 * under Gson's default settings the null fields are left out of the JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Photo and bio hold nested types rather than plain strings, and jobId and cityId are numeric.
 */
data class ProfileParameter(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("photo")
    val photo: ProfilePhoto? = null,
    @SerializedName("cardOwner")
    val cardOwner: String? = null,
    @SerializedName("cardNumber")
    val cardNumber: String? = null,
    @SerializedName("jobId")
    val jobId: Int? = null,
    @SerializedName("businessTitle")
    val businessTitle: String? = null,
    @SerializedName("businessAddress")
    val businessAddress: String? = null,
    @SerializedName("iban")
    val iban: String? = null,
    @SerializedName("bankName")
    val bankName: String? = null,
    @SerializedName("bio")
    val bio: List<BioItem>? = null,
    @SerializedName("cityId")
    val cityId: Int? = null,
)
