package net.galrevo.booking.feature.income_expense.cloneRecords.data.repository

import javax.inject.Inject
import net.galrevo.booking.feature.income_expense.cloneRecords.data.remote.CloneIncomeExpenseRecordsApi
import unnamed.CloneIncomeExpenseRecordsDto
import unnamed.CloneRecordsStore

class CloneIncomeExpenseRecordsRepositoryImpl @Inject constructor(
    private val api: CloneIncomeExpenseRecordsApi,
    val store: CloneRecordsStore,
) {
    /**
     * Records newer than latestV (the stored version when null). Any non-2xx status throws with
     * the HTTP code.
     */
    suspend fun getIncomeExpenseRecordsList(latestV: String?): List<CloneIncomeExpenseRecordsDto> {
        val response = api.getRecords(latestV ?: store.latestVersion)
        if (!response.isSuccessful) {
            throw Exception("Failed to fetch income/expense records: ${response.code()}")
        }
        return response.body() ?: emptyList()
    }
}
