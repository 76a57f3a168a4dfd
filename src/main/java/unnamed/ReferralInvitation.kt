/*
 * Holds a referral invitation read through Gson, keyed by three BSON ObjectIds, and maps it to an
 * InvitationUiModel for display. The status string drives both the boolean getters and the branch
 * in toDisplayItem. The hand-written equals and hashCode cover the seven stored fields and leave
 * out the derived getters.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import com.google.gson.annotations.SerializedName
import net.galrevo.booking.utilModule.general.toValidPhoneNo
import org.bson.types.ObjectId as EntityId

class ReferralInvitation(
    @SerializedName("id") val id: EntityId,
    @SerializedName("referrerId") val referrerId: EntityId,
    @SerializedName("inviteeId") val inviteeId: EntityId
) {

    @SerializedName("inviteePhone")
    val inviteePhone: String = "09123456789"

    @SerializedName("status")
    val status: String = "registered"

    @SerializedName("createdAt")
    val createdAt: String = "2023-01-01T12:00:00Z"

    @SerializedName("updatedAt")
    val updatedAt: String = "2023-01-01T12:00:00Z"

    /**
     * Each getter compares status exactly, case included. No getter covers "expired", which
     * toDisplayItem still handles.
     */
    val isRegistered: Boolean
        get() = status == "registered"

    val isConverted: Boolean
        get() = status == "converted"

    val isNotRegistered: Boolean
        get() = status == "not-registered"

    override fun toString(): String {
        return "InvitationItem(id=$id, referrerId=$referrerId, inviteePhone=$inviteePhone, inviteeId=$inviteeId, status=$status, createdAt=$createdAt, updatedAt=$updatedAt)"
    }

    fun toDisplayItem(): InvitationUiModel {
        val statusColor: Color
        val title: String
        val message: String

        when (status) {
            "registered" -> {
                statusColor = ColorPalette.registeredColor
                title = "اشتراک نخریده"
                // Only this branch and the not-registered one read createdAt. The expired and
                // converted messages are fixed text.
                message = "در تاریخ ${createdAt.parseIsoDateTime().formatDateWithTime()} در نمونه‌اپ ثبت‌نام کرده"
            }

            "not-registered" -> {
                statusColor = ColorPalette.notRegisteredColor
                title = "ثبت‌نام نکرده"
                message = "در تاریخ ${createdAt.parseIsoDateTime().formatDateWithTime()} به نمونه‌اپ دعوت کردید"
            }

            "expired" -> {
                statusColor = ColorPalette.expiredColor
                title = "منقضی شده"
                message = "مهلت استفاده از هدیه شما منقضی شده است."
            }

            "converted" -> {
                statusColor = ColorPalette.convertedColor
                title = "هدیه فعال شد"
                message = "تبریک! اشتراک یک‌ماهه هدیه برای شما فعال شد"
            }

            else -> {
                // Any unrecognised status, such as "Registered" with a capital letter, falls here
                // and reuses the not-registered color with a fixed unknown-status title.
                statusColor = ColorPalette.notRegisteredColor
                title = "نامشخص"
                message = "وضعیت نامشخص است."
            }
        }

        // The UI model gets the id as a hex string and the phone passed through toValidPhoneNo.
        // referrerId, inviteeId and both timestamps are not carried over.
        return InvitationUiModel(
            id.toHexString(),
            inviteePhone.toValidPhoneNo(),
            title,
            message,
            statusColor
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralInvitation) return false

        return id == other.id &&
            referrerId == other.referrerId &&
            inviteePhone == other.inviteePhone &&
            inviteeId == other.inviteeId &&
            status == other.status &&
            createdAt == other.createdAt &&
            updatedAt == other.updatedAt
    }

    /**
     * Folds with the usual multiplier of 31 over the same fields equals compares, so equal
     * invitations always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + referrerId.hashCode()
        result = 31 * result + inviteePhone.hashCode()
        result = 31 * result + inviteeId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    companion object {
        /**
         * EntityId() generates a fresh id on each call, so EMPTY carries three distinct ids and
         * equals no other instance built the same way.
         */
        val EMPTY = ReferralInvitation(
            EntityId(), EntityId(), EntityId()
        )
    }
}
