/*
 * Coroutine body for ProductDetailsViewModel that, depending on caseIndex, starts either an
 * attachment download or a presigned-URL request for id. Each branch first resets its matching
 * response holder to a DefaultPlaceholder. It then collects the repository's flow with a separate
 * lambda that handles each emitted value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel

class ProductDetailsSuspendLambda(
    @JvmField val model: ProductDetailsViewModel,
    @JvmField val id: String,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds a fresh instance bound to the given completion, copying model, id and caseIndex. The
     * scope argument is not kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ProductDetailsSuspendLambda(model, id, completion as Continuation<Any?>?, caseIndex)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { (create(scope, completion) as ProductDetailsSuspendLambda).invokeSuspend(Unit); Unit }
            .startCoroutineUninterceptedOrReturn(completion)

    override suspend fun invokeSuspend(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                model.responseDownloadPicture.value = DefaultPlaceholder()
                val flow = model.apiRepository.fetchAttachmentFile(id)
                val action = SuspendStateLambda(9, model, null)
                // collect suspends until the flow completes, so Unit is returned only after every
                // emission has been handled.
                flow.collect(action)
                Unit
            }

            else -> {
                model.responseGetPreSignedUrl.value = DefaultPlaceholder()
                val flow = model.apiRepository.fetchGetPreSignedUrl(id)
                val action = MultiBranchSuspendLambda(model, id, null, 18)
                flow.collect(action)
                Unit
            }
        }
}
