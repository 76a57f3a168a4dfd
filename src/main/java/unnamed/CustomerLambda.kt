/*
 * Suspend helpers on CustomerFragment. One loads the settled bill from the view model, then
 * launches a FilterSheetCoroutine with it and the filter type on the main dispatcher. The other
 * deletes a reminder.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment

internal suspend fun CustomerFragment.customerLambda(scope: CoroutineScope, FilterType: Int) {
    val settledBill = customerViewModel.geSettledBill()
    scope.launch(Dispatchers.Main, block = FilterSheetCoroutine(this@customerLambda, settledBill, null, FilterType))
}

private suspend fun CustomerFragment.customerLambdaReminder(reminder: ReminderItem) =
    customerViewModel.deleteReminder(reminder)
