/*
 * Keeps the result and step of a suspended owner.emit call in the product details photo-change
 * mapping. Resuming stores the result, marks label with the sign bit and calls emit again with
 * this object.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import net.galrevo.booking.ui.view.fragments.product.`ProductDetailsViewModel$onPhotoChange$$inlined$map$1$2`

class PhotoChangeContinuation(
    val owner: `ProductDetailsViewModel$onPhotoChange$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
