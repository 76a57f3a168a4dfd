package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.product.`ProductDetailsViewModel$onDescChange$$inlined$map$1$2`

class MapEmitContinuation3(
    val owner: `ProductDetailsViewModel$onDescChange$$inlined$map$1$2`,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Any? = null
    var state: Int = 0

    /**
     * Stores the result and passes itself back to the mapped emit, which continues from the saved
     * state.
     */
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as resumed so the owner continues from the saved state.
        state = state or Integer.MIN_VALUE
        return owner.emit(null, this)
    }
}
