/*
 * Keeps the state of a suspended emit in the map step of ProductDetailsViewModel's
 * min-order-amount flow. On resumption it stores the result in this frame and calls the owner's
 * emit again, passing this frame in place of a new value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.product.`ProductDetailsViewModel$onMinOrderAmountChange$$inlined$map$1$2`

class MinOrderAmountMapEmitContinuation(
    @JvmField val owner: `ProductDetailsViewModel$onMinOrderAmountChange$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the frame as resumed so the suspend function continues from its saved label
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
