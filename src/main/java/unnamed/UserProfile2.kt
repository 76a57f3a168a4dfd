/*
 * Holds a user profile that Gson fills from JSON, with each private field bound to the key named
 * in its SerializedName. equals and hashCode cover all eighteen fields, while toString prints only
 * some of them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * User profile model
 */
class UserProfile2 {
    /**
     * The JSON key id fills userId; every field is private and is read only by equals, hashCode
     * and toString in this class.
     */
    @SerializedName("id")
    private val userId: String? = null

    @SerializedName("phone")
    private val phone: String? = null

    @SerializedName("role")
    private val role: String? = null

    /**
     * The JSON key name fills fullName, which toString labels as name.
     */
    @SerializedName("name")
    private val fullName: String? = null

    @SerializedName("cardOwner")
    private val cardOwner: String? = null

    @SerializedName("cardNumber")
    private val cardNumber: String? = null

    /**
     * job, city, photo, logo and signature are nested objects, so their equality and hash come
     * from those types' own equals and hashCode.
     */
    @SerializedName("job")
    private val job: JobTitle? = null

    @SerializedName("bankName")
    private val bankName: String? = null

    @SerializedName("businessTitle")
    private val businessTitle: String? = null

    @SerializedName("businessAddress")
    private val businessAddress: String? = null

    @SerializedName("iban")
    private val iban: String? = null

    /**
     * A primitive with a false default rather than a nullable value.
     */
    @SerializedName("hasCatalog")
    private val hasCatalog: Boolean = false

    @SerializedName("stories")
    private val stories: List<StoryItem>? = null

    @SerializedName("bio")
    private val bio: List<BioItem>? = null

    @SerializedName("photo")
    private val photo: ImageFile? = null

    @SerializedName("city")
    private val city: City? = null

    @SerializedName("logo")
    private val logo: ImageFile? = null

    @SerializedName("signature")
    private val signature: ImageFile? = null

    /**
     * Compares the fields in declaration order and returns false at the first mismatch; two null
     * values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfile2) return false
        if (userId != other.userId) return false
        if (phone != other.phone) return false
        if (role != other.role) return false
        if (fullName != other.fullName) return false
        if (cardOwner != other.cardOwner) return false
        if (cardNumber != other.cardNumber) return false
        if (job != other.job) return false
        if (bankName != other.bankName) return false
        if (businessTitle != other.businessTitle) return false
        if (businessAddress != other.businessAddress) return false
        if (iban != other.iban) return false
        if (hasCatalog != other.hasCatalog) return false
        if (stories != other.stories) return false
        if (bio != other.bio) return false
        if (photo != other.photo) return false
        if (city != other.city) return false
        if (logo != other.logo) return false
        if (signature != other.signature) return false
        return true
    }

    /**
     * Folds each field in as 31 * result + hash, with null adding 0; e.g. a null userId and a
     * phone hashing to h give 31 * 0 + h = h. Int arithmetic wraps on overflow.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (role?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (cardOwner?.hashCode() ?: 0)
        result = 31 * result + (cardNumber?.hashCode() ?: 0)
        result = 31 * result + (job?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (businessTitle?.hashCode() ?: 0)
        result = 31 * result + (businessAddress?.hashCode() ?: 0)
        result = 31 * result + (iban?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + hasCatalog.hashCode()
        result = 31 * result + (stories?.hashCode() ?: 0)
        result = 31 * result + (bio?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out stories, bio, photo, city, logo and signature; phone, role and name are quoted,
     * so a null phone prints as phone='null'.
     */
    override fun toString(): String {
        return "UserProfile(id=$userId, phone='$phone', role='$role', name='$fullName', cardOwner=$cardOwner, cardNumber=$cardNumber, jobTitle=$job, businessTitle=$businessTitle, businessAddress=$businessAddress, iban=$iban, hasCatalog=$hasCatalog, bankName=$bankName)"
    }
}
