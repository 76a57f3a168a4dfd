/*
 * Mutable holder, kept by @Keep, for two ObjectIds, two bill counters, an exp value and a limited
 * flag.
 */
package net.galrevo.booking.entities

import androidx.annotation.Keep

import org.bson.types.ObjectId

@Keep
class SubscriptionBody {
    var id: ObjectId? = null

    var userId: ObjectId? = null
    /**
     * JvmName fixes the accessors as getnRemainingBills/setnRemainingBills instead of Kotlin's
     * default getNRemainingBills.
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
