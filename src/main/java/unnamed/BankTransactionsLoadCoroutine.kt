package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import org.bson.types.ObjectId as EntityId

/**
 * Loads the bill for the two ids, then runs [BillSheetCoroutine] with it on the main dispatcher.
 */
internal suspend fun BankTransactionsFragment.loadBillSheet(firstId: EntityId, secondId: EntityId) {
    val model = viewModel
    val firstValue = firstId.stringValue()
    val secondValue = secondId.stringValue()
    // Loading runs on the caller's dispatcher. Only the sheet step below switches to Main.
    val bill = model.getBankTransactionBillForView(firstValue, secondValue, true)
    // The sheet touches the UI, so it runs on the main thread once the bill is loaded.
    withContext(Dispatchers.Main, BillSheetCoroutine(bill, this, null))
}

/**
 * Loads the bill for the two ids, then runs [AlternateBillSheetCoroutine] with it on the main dispatcher.
 */
internal suspend fun BankTransactionsFragment.loadBillSheetAlternate(firstId: EntityId, secondId: EntityId) {
    val model = viewModel
    val firstValue = firstId.stringValue()
    val secondValue = secondId.stringValue()
    val bill = model.getBankTransactionBillForView(firstValue, secondValue, true)
    // Differs from loadBillSheet only in the coroutine it runs on Main.
    withContext(Dispatchers.Main, AlternateBillSheetCoroutine(bill, this, null))
}
