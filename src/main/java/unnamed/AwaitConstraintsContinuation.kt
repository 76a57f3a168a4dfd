/*
 * Stores a resumed value, sets bit 31 of labelBits, then re-enters awaitConstraintsNotMet with
 * null arguments.
 */
package unnamed

import androidx.work.impl.workers.awaitConstraintsNotMet

internal class AwaitConstraintsContinuation {
    @JvmField
    var result: Any? = null
    @JvmField
    var labelBits: Int = 0

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // OR with Integer.MIN_VALUE keeps the lower bits, so 2 becomes 0x80000002.
        labelBits = labelBits or Integer.MIN_VALUE
        return awaitConstraintsNotMet(null, null)
    }
}
