/*
 * Profile record filled by Gson, with each property read from the JSON key named in its
 * SerializedName. The id is a BSON ObjectId, imported under the alias EntityId.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * As a data class, equals, hashCode and copy cover all nineteen constructor properties, including
 * the lists and images; only toString is overridden below.
 */
data class UserProfile(
    @SerializedName("id") val id: EntityId,
    @SerializedName("phone") val phone: String,
    @SerializedName("role") val role: String,
    @SerializedName("name") val name: String,
    @SerializedName("cardOwner") val cardOwner: String?,
    @SerializedName("cardNumber") val cardNumber: String?,
    @SerializedName("job") val job: JobTitle?,
    @SerializedName("bankName") val bankName: String?,
    @SerializedName("businessTitle") val businessTitle: String?,
    @SerializedName("businessAddress") val businessAddress: String?,
    @SerializedName("iban") val iban: String?,
    @SerializedName("hasCatalog") val hasCatalog: Boolean,
    @SerializedName("stories") val stories: List<StoryItem>?,
    @SerializedName("bio") val bio: List<BioItem>?,
    @SerializedName("photo") val photo: ProfileImage?,
    @SerializedName("city") val city: City?,
    @SerializedName("logo") val logo: ProfileImage?,
    @SerializedName("signature") val signature: ProfileImage?,
    @SerializedName("stamp") val stamp: ProfileImage?,
) {
    /**
     * Replaces the generated string with twelve of the properties. It prints job under the label
     * jobTitle, moves bankName to the end, and leaves out stories, bio, photo, city, logo,
     * signature and stamp.
     */
    override fun toString(): String =
        "UserProfile(id=$id, phone='$phone', role='$role', name='$name', cardOwner=$cardOwner, " +
            "cardNumber=$cardNumber, jobTitle=$job, businessTitle=$businessTitle, " +
            "businessAddress=$businessAddress, iban=$iban, hasCatalog=$hasCatalog, bankName=$bankName)"
}
