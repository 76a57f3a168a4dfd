package net.galrevo.booking.entities

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Also a Room entity keyed by id; subTitle and description map to subtitle and desc.
 */
@Keep
@Entity
data class Notif(
        @PrimaryKey
        val id: Uuid,
        val title: String,
        @SerializedName("subTitle")
        val subtitle: String?,
        @SerializedName("description")
        val desc: String?,
        val type: NotificationType,
        val creator: Uuid,
        val dueAt: String,
        val connectingID: Uuid?
)
