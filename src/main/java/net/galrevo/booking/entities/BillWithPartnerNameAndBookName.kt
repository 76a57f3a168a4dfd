/*
 * Plain holder that pairs a total credit with nullable partner and book names.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

@Keep
class  BillWithPartnerNameAndBookName {
    var totalCredit: Long = 0L
    var partnerName: String? = ""
    var bookName: String? = ""
}
