/*
 * User profile whose ObjectId is read from the JSON key "id"; the card owner and card number may
 * be null.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.bson.types.ObjectId

@Keep
class UserProfile(
    @SerializedName("id")
    val id: ObjectId,
    val phone: String,
    val role: String,
    val name: String,
    val cardOwner: String?,
    val cardNumber: String?
)
