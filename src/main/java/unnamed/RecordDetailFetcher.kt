/*
 * Fetches the detail of one income/expense record by passing its link straight to the repository.
 */
package unnamed

import net.galrevo.booking.feature.income_expense.records.data.repository.IncomeExpenseRecordRepositoryImpl

class RecordDetailFetcher(val repository: IncomeExpenseRecordRepositoryImpl) {
    suspend fun fetchRecordDetail(linkToLocation: String) = repository.getRecordDetail(linkToLocation)
}
