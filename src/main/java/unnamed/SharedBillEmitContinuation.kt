/*
 * Forwards a null value to the captured collector's emit, discarding the result argument it
 * receives.
 */
package unnamed

import net.galrevo.booking.ui.sharedpartner.viewmodel.`ViewModelLiveBills$openBillDetailsFromDeepLink$$inlined$map$1$2`

class SharedBillEmitContinuation(private val collector: `ViewModelLiveBills$openBillDetailsFromDeepLink$$inlined$map$1$2`) {
    suspend operator fun invoke(result: Any?) {
        collector.emit(null)
    }
}
