/*
 * Holds payment and transaction IDs plus a link, each null until set.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
class TransactionCreationResponse {

    var payId: String? = null
    var transactionId: String? = null
    var link: String? = null

}
