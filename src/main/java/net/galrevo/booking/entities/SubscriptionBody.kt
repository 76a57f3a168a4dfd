package net.galrevo.booking.entities

import androidx.annotation.Keep

import com.microsoft.clarity.hk.a_2

@Keep
class SubscriptionBody {
    var id: a_2? = null

    var userId: a_2? = null
    /**
     * JvmName keeps accessor names as getnRemainingBills and setnRemainingBills.
     */
    @get:JvmName("getnRemainingBills")
    @set:JvmName("setnRemainingBills")
    var nRemainingBills = 0
    @get:JvmName("getnInitBills")
    @set:JvmName("setnInitBills")
    var nInitBills = 0
    var exp: Long = 0
    var limited = false
}
