package net.galrevo.booking.entities

import androidx.annotation.Keep
import com.microsoft.clarity.hk.a_2

/**
 * partnerId is nullable, so the body may be sent without a partner.
 */
@Keep
data class OrderAcceptBody(
    val state: String,
    val partnerId: a_2?
)
