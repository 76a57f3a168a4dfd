/*
 * Invoking it calls the held paging source's load with null and returns that result.
 */
package unnamed

import net.galrevo.booking.ui.adapter.PagingSourceBillsWithBankNameTransactionType

public class PagingLoadContinuation2(
  private val pagingSource: PagingSourceBillsWithBankNameTransactionType,
) {
  public suspend operator fun invoke() = pagingSource.load(null)
}
