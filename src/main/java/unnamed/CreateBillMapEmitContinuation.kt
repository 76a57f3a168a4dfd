/*
 * Calls emit on the given map collector with null and returns its result unchanged.
 */
package unnamed

import net.galrevo.booking.ui.create_bill_invoice.viewmodel.bill.`CreateBillViewModel$special$$inlined$map$2$2`

internal suspend fun createBillMapEmitContinuation(
    collector: `CreateBillViewModel$special$$inlined$map$2$2`
): Any? = collector.emit(null)
