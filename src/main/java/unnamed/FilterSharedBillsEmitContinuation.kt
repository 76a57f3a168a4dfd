package unnamed

import net.galrevo.booking.ui.sharedpartner.viewmodel.`ViewModelLiveBills$filterSharedBillsList$1$invokeSuspend$$inlined$map$2$2`

// Resumes emit on the mapped shared bills flow.
internal suspend fun `ViewModelLiveBills$filterSharedBillsList$1$invokeSuspend$$inlined$map$2$2`.emitFilterSharedBills(t: Any?) {
    // Passes the mapped value downstream, and suspends until the collector has handled it.
    emit(t)
}
