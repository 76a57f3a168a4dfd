/*
 * Nullable settings holder; @Keep stops code shrinking from removing or renaming its fields.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class Config(
    var latestVersion: String?,
    var supportPhone: String?,
    var supportWhatsup: Boolean?,
    var smsTemplates: SmsTemplates?,
    var vitrineLink: String?,
    var showReview: Boolean?
)
