/*
 * Resuming ignores the passed result and emits a null value into the FetchBanksMapCollector,
 * returning whatever emit returns.
 */
package unnamed

import net.galrevo.booking.ui.view.fragments.FetchBanksMapCollector

class FetchBanksMapContinuation (
    private val collector: FetchBanksMapCollector
) {
    // signature: invokeSuspend(Object) → Object
    suspend fun invokeSuspend(result: Any?): Any? =
        collector.emit(value = null)
}
