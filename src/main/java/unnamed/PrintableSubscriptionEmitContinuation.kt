package unnamed

import net.galrevo.booking.ui.view.fragments.subscription.`ViewModelSubscription$getPrintableSubscription$$inlined$map$1$2`

// Resumes emit on the mapped printable subscription flow.
internal suspend fun `ViewModelSubscription$getPrintableSubscription$$inlined$map$1$2`.emitPrintableSubscription(t: Any?) {
    // Passes the mapped value downstream, and suspends until the collector has handled it.
    emit(t)
}
