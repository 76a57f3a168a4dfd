/*
 * Immutable holder for six template strings, each paired with creditor, debtor or settle variants.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
data class SmsTemplates(
    val receiveNowCreditor: String,
    val receiveNowDebtor: String,
    val sendNowCreditor: String,
    val sendNowDebtor: String,
    val receiveNowSettle: String,
    val sendNowSettle: String,
)
