/*
 * Gson model of a book, with JSON keys matching the property names; only id and name can be read
 * from Kotlin, because every other property is private.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId as EntityId

/**
 * title, cardNumber and phone default to null when the object is built in Kotlin; every other
 * argument must be given.
 */
data class BookDetails(
    @SerializedName("id")
    val id: EntityId,

    @SerializedName("v")
    private val v: EntityId,

    @SerializedName("creator")
    private val creator: EntityId,

    @SerializedName("deleted")
    private val deleted: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("currency")
    private val currency: String,

    @SerializedName("title")
    private val title: String? = null,

    @SerializedName("cardNumber")
    private val cardNumber: String? = null,

    @SerializedName("phone")
    private val phone: String? = null,

    @SerializedName("partnersCount")
    private val partnersCount: Int,

    @SerializedName("createdAt")
    private val createdAt: String
)
