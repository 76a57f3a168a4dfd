/*
 * Carries the progress of emit in the mapped collector across a suspension: invokeSuspend keeps
 * the resumed result in value, marks label as resumed and calls emit again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import net.galrevo.booking.ui.view.fragments.product.`ProductDetailsViewModel$onShowInCatalogChange$$inlined$map$1$2`

/**
 * Continuation of the mapped collector's suspending emit.
 */
class MapContinuation(
    val owner: `ProductDetailsViewModel$onShowInCatalogChange$$inlined$map$1$2`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var value: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        value = result
        // The top bit separates a resumed call from a first call to emit.
        label = label or Int.MIN_VALUE
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
