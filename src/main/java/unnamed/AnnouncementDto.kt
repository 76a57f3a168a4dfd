/*
 * Holds one announcement as Gson maps it from JSON keys, and gives it value equality, hashing and
 * text over all thirteen fields. Setters are private, so values come only from deserialization,
 * and callers read them through getters, except for the three timestamps, which have none. id,
 * title, body, createdAt, startsAt and expiresAt are lateinit, so equals, hashCode and toString
 * throw if the JSON lacked any of them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AnnouncementDto{
    @SerializedName("id") lateinit var id: String
        private set
    @SerializedName("title") lateinit var title: String
        private set
    @SerializedName("body") lateinit var body: String
        private set
    /**
     * Optional fields stay null when the JSON omits them, and the counts and flag below keep their
     * 0 and false defaults.
     */
    @SerializedName("link") var link: String? = null
        private set
    @SerializedName("buttonLabel") var buttonLabel: String? = null
        private set
    @SerializedName("imageUrl") var imageUrl: String? = null
        private set
    @SerializedName("recipientCount") var recipientCount: Int = 0
        private set
    @SerializedName("seenCount") var seenCount: Int = 0
        private set
    @SerializedName("isBroadcast") var isBroadcast: Boolean = false
        private set
    /**
     * These timestamps are private with no getter, so they show only through equals, hashCode and
     * toString.
     */
    @SerializedName("createdAt") private lateinit var createdAt: String
    @SerializedName("startsAt") private lateinit var startsAt: String
    @SerializedName("expiresAt") private lateinit var expiresAt: String
    @SerializedName("seenAt") var seenAt: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnouncementDto) return false
        return id == other.id &&
            title == other.title &&
            body == other.body &&
            link == other.link &&
            buttonLabel == other.buttonLabel &&
            imageUrl == other.imageUrl &&
            recipientCount == other.recipientCount &&
            seenCount == other.seenCount &&
            isBroadcast == other.isBroadcast &&
            createdAt == other.createdAt &&
            startsAt == other.startsAt &&
            expiresAt == other.expiresAt &&
            seenAt == other.seenAt
    }

    /**
     * Folds every field that equals compares, with multiplier 31 and nulls counted as 0, so equal
     * objects hash alike; the Int arithmetic may overflow and wraps.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + body.hashCode()
        result = result * 31 + (link?.hashCode() ?: 0)
        result = result * 31 + (buttonLabel?.hashCode() ?: 0)
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + recipientCount
        result = result * 31 + seenCount
        result = result * 31 + isBroadcast.hashCode()
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + startsAt.hashCode()
        result = result * 31 + expiresAt.hashCode()
        result = result * 31 + (seenAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AnnouncementDto(id=$id, title=$title, body=$body, link=$link, buttonLabel=$buttonLabel, " +
            "imageUrl=$imageUrl, recipientCount=$recipientCount, seenCount=$seenCount, " +
            "isBroadcast=$isBroadcast, createdAt=$createdAt, startsAt=$startsAt, " +
            "expiresAt=$expiresAt, seenAt=$seenAt)"
}
