/*
 * Suspend lambda that feeds a producer with rear-display status: it registers two listeners on the
 * window area component, each given the producer scope, then suspends until the producer closes
 * and removes both listeners. create copies the lambda and stores the value given at invoke time
 * as the producer, which step 0 reads. Step 1 only rethrows a failure; otherwise Unit is returned
 * once awaitClose ends.
 */
package unnamed

import androidx.window.area.WindowAreaControllerImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.channels.awaitClose

class RearDisplayStatusProducer(
    val controller: WindowAreaControllerImpl,
    continuation: Continuation<Any?>?
) : SuspendLambdaBase(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0
    /**
     * Set only through create; step 0 casts it to ProducerScope, so invoking with any other value
     * fails there.
     */
    var producer: Any? = null

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val coroutine = RearDisplayStatusProducer(controller, completion)
        coroutine.producer = value
        return coroutine
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<Any?>) as RearDisplayStatusProducer).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val scope = producer as ProducerScope
                val rearDisplayStatusListener = RearDisplayStatusConsumer(1, controller, scope)
                val rearDisplayStatusPresentationListener = WindowAreaStatusConsumer(controller, scope)
                controller.windowAreaComponent.addRearDisplayStatusListener(rearDisplayStatusListener)
                controller.windowAreaComponent.addRearDisplayPresentationStatusListener(
                    rearDisplayStatusPresentationListener
                )
                // Set before suspending so that the resume after awaitClose goes to step 1 instead
                // of registering the listeners a second time.
                label = 1
                // Waits until the producer is closed, then removes both listeners
                val closing: suspend () -> Unit = {
                    scope.awaitClose {
                        unregisterListeners(controller, rearDisplayStatusListener, rearDisplayStatusPresentationListener)
                    }
                }
                // If the closing block completes without suspending, control falls through and
                // Unit is returned straight away.
                if (closing.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    companion object {
        @JvmStatic
        fun unregisterListeners(
            controller: WindowAreaControllerImpl,
            rearDisplayStatusListener: RearDisplayStatusConsumer,
            rearDisplayStatusPresentationListener: WindowAreaStatusConsumer
        ) {
            // Needs the same listener instances that were registered, so both are captured by the
            // awaitClose block and passed in here.
            controller.windowAreaComponent.removeRearDisplayStatusListener(rearDisplayStatusListener)
            controller.windowAreaComponent.removeRearDisplayPresentationStatusListener(
                rearDisplayStatusPresentationListener
            )
        }
    }
}
