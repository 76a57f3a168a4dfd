package unnamed

import kotlin.jvm.internal.Intrinsics
import net.galrevo.booking.ui.view.customView.InvoiceItemsView

/**
 * Item controller for the invoice items view.
 */
class InvoiceItemsController(
    val view: InvoiceItemsView
) : jg7, p74 {

    /**
     * Reads the view's listener; since it is never assigned, this always fails.
     */
    suspend fun awaitListener(): Any? {
        Intrinsics.throwUninitializedPropertyAccessException("listener")
        // Never reached, because the call above always throws.
        throw NullPointerException()
    }
}
