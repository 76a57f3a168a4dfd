/*
 * Holds referral settings read through Gson and turns a referral count into gift days, either as a
 * plain number or as a styled Compose message.
 */
package net.galrevo.booking.entities

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.google.gson.annotations.SerializedName
import unnamed.StatusColors
import unnamed.formatLong

data class ReferralConfig(
    @SerializedName("expireAfterDays")
    val expireAfterDays: Int,
    @SerializedName("giftDays")
    val giftDays: Int,
) {
    fun giftDaysCount(count: Int): Int {
        return giftDays * count
    }

    /**
     * Example: giftDays 7 and count 3 give 21, drawn in the highlight color with the gift label,
     * followed by an unstyled suffix.
     */
    fun giftDaysPrompt(count: Int) = buildAnnotatedString {
        withStyle(SpanStyle(color = StatusColors.highlight)) {
            append((giftDays * count).toLong().formatLong())
            append(" روز اشتراک هدیه")
        }
        append(" دریافت کردید")
    }
}
