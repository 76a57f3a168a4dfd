/*
 * Lets a caller suspend on resume, which emits null into the stored BillsCountMapCollector.
 */
package unnamed

import net.galrevo.booking.ui.viewModel.BillsCountMapCollector

class BillsCountEmitContinuation(private val mapCollector: BillsCountMapCollector) {
    private suspend fun resumeNow() = mapCollector.emit(null)

    suspend fun resume() = this.resumeNow()
}
