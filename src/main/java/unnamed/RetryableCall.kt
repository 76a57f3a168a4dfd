/*
 * Ties ActiveStateHolder activation to jobs launched in the BookingAdapter's deferredDeps scope.
 * activate cancels any pending job from deactivate and launches the RunJobLambda job once.
 * deactivate launches the CancelJobLambda job on Main.immediate. When state is null, both methods
 * only call super.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RetryableCall :ActiveStateHolder()
{
    var  state: BookingAdapter? = null

    override fun activate() {
        super.activate()
        state?.let {
            banner ->
            banner.job?.cancel()
            // Clearing the job lets the next deactivate launch again instead of throwing.
            banner.job = null

            // A non-null setProviderDeps is kept, so repeated activations launch the run job only
            // once.
            if (banner.setProviderDeps == null) {
                banner.setProviderDeps = banner.deferredDeps.launch(block = RunJobLambda(29, banner, null))
            }
        }
    }

    override fun deactivate() {
        super.deactivate()
        state?.let {
            banner ->
            if (banner.job == null) {
                banner.job = banner.deferredDeps.launch(
                    Dispatchers.Main.immediate,
                    block = CancelJobLambda(15, banner, null)
                )
            } else {
                throw IllegalStateException("Cancel call cannot happen without a maybeRun")
            }
        }
    }

    suspend fun awaitResult() {

    }
}
