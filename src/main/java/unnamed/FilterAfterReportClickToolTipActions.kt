package unnamed

import kotlinx.coroutines.flow.Flow

/** The report-click count that decides when the filter tooltip shows after a report. */
class FilterAfterReportClickToolTipActions(val repository: OnBoardingRepositoryImpl) {

    fun clickCountFlow(): Flow<Int> = repository.dataSource.reportClickCount

    suspend fun incrementReportClickCount() {
        repository.dataSource.incrementReportClickCount()
    }
}
