/*
 * Holds the referral settings read from JSON via Gson and turns a referral count into gift days,
 * then into a styled Persian-language prompt.
 */
package net.galrevo.booking.entities.referral

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.google.gson.annotations.SerializedName
import unnamed.AppHelpers
import unnamed.ColorPalette

data class ReferralConfig(
    @SerializedName("expireAfterDays") val expireAfterDays: Int,
    @SerializedName("giftDays") val giftDays: Int
) {
    /**
     * Gives gift days per referral times the referral count; for example, giftDays 7 and 3
     * referrals give 21.
     */
    fun giftDaysCount(referrals: Int): Int {
        return giftDays * referrals
    }

    fun giftDaysPrompt(referrals: Int): AnnotatedString {
        return buildAnnotatedString {
            // Only the formatted day count and its label are drawn in the accent colour; the
            // trailing phrase stays in the default style.
            withStyle(style = SpanStyle(color = ColorPalette.accent)) {
                append(AppHelpers.formatLong(giftDaysCount(referrals).toLong()) + " روز اشتراک هدیه")
            }
            append(" دریافت کردید")
        }
    }
}
