package net.galrevo.booking.utilModule.vo

import androidx.annotation.Keep
import com.microsoft.clarity.hk.a_2

/**
 * amount is carried as text, while unitPrice is a whole number.
 */
@Keep
data class ProductRecordCreationBody(
    val amount: String,
    val unitPrice: Long,
    val productId: a_2,
    val desc: String?,
    val localId: String? = null
)
