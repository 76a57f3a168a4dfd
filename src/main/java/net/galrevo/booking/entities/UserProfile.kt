package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.microsoft.clarity.hk.a_2

/**
 * Only id is annotated; other JSON keys match property names exactly.
 */
@Keep
class UserProfile(
    @SerializedName("id")
    val id: a_2,
    val phone: String,
    val role: String,
    val name: String,
    val cardOwner: String?,
    val cardNumber: String?
)
