/*
 * Loads a bank transaction bill for a product-records fragment over a range bounded by two
 * ObjectId values. It then hands the loaded bill to a display block that runs on the main
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import org.bson.types.ObjectId as EntityId
import unnamed.SortablePartner as SortablePartnerItem

class BankBillLoadingCoroutine(
    private val fragment: ProductRecordsFragment,
    private val fromDate: EntityId,
    private val toDate: EntityId,
    private val callbacks: ProductRecordWithBill,
    private val sink: SortablePartnerItem,
    private val mode: Int
) {
    suspend fun invokeSuspend() {

        // Both ids are converted with asText and passed with true as the third argument. This call
        // runs on the caller's dispatcher, before the switch to Main.
        val wm = fragment.viewModel.getBankTransactionBillForView(fromDate.asText(), toDate.asText(), true)
        fragment.TAG
        wm.toString()
        withContext(
            Dispatchers.Main,
            if (mode == 0) {
                BankBillDisplayBlock(wm, fragment, callbacks, sink, null)
            } else {
                BankBillAlternateDisplayBlock(wm, fragment, callbacks, sink, null)
            }
        )
    }
}
