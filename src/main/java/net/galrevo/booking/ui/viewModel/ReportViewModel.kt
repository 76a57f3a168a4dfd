/*
 * Turns a date filter into report figures for bills. The filter (or null) lives in a state flow
 * exposed as LiveData, and each report LiveData re-runs one repository query whenever that filter
 * changes, passing its start and end bounds with the current partner id. `startDateOr`/`endDateOr`
 * on the filter receive the remembered oldest and newest bill dates. An unbounded list load
 * refreshes those dates. Separately, the active book id from SharedPreferences is mapped to its
 * name, which is also copied into `bookName` until the view model is cleared.
 */
package net.galrevo.booking.ui.viewModel

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import net.galrevo.booking.repositories.BillInvNoteRepository
import net.galrevo.booking.repositories.BookRepository
import net.galrevo.booking.ui.view.customView.DateFilterEvent
import net.galrevo.booking.entities.bill.BillEntity
import unnamed.SharedPreferenceLiveData

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val billInvNoteRepository: BillInvNoteRepository,
    private val sharedPreferences: SharedPreferences
) : BaseViewModel() {

    /**
     * Written only by `bookNameObserver`, so it mirrors the latest value of `activeBookName`.
     */
    var bookName: String? = null
    /**
     * Only read as `.value` while a query is being built, never observed. Setting it re-runs
     * nothing until `dateConfigState` emits again.
     */
    var partnerId = MutableLiveData<String?>()
    /**
     * Starts as null. With a null filter every query below receives null for both bounds.
     */
    private val _reportFilterConfigFlow = MutableStateFlow<DateFilterEvent?>(null)

    val dateConfigState = _reportFilterConfigFlow.asLiveData()

    /**
     * Defaults for the fallback bounds. `findBillRange` overwrites both and restores these exact
     * strings when the loaded list is empty.
     */
    var newestBillDate = "99"
    var oldestBillDate = "00"


    /**
     * With `switchMap`, each new filter value drops the previous repository source and subscribes
     * to a fresh query, so only the latest filter feeds the result.
     */
    val filteredList = dateConfigState.switchMap {
        filteredList(it)
    }

    val positiveBalance = dateConfigState.switchMap {
        positiveBalance(it)
    }

    val negativeBalance = dateConfigState.switchMap {
        negativeBalance(it)
    }

    val totalBalance = dateConfigState.switchMap {
        totalBalance(it)
    }

    val totalBillsCount = dateConfigState.switchMap {
        totalBillsCount(it)
    }

    val totalPositiveBillsCount = dateConfigState.switchMap {
        totalPositiveBillsCount(it)
    }

    val totalNegativeBillsCount = dateConfigState.switchMap {
        totalNegativeBillsCount(it)
    }

    val totalNotesCount = dateConfigState.switchMap {
        totalNotesCount(it)
    }

    val balanceBeforeTheFirstBill = dateConfigState.switchMap {
        balanceBeforeTheFirstBill(it)
    }

    val balanceAfterTheLastBill = dateConfigState.switchMap {
        balanceAfterTheLastBill(it)
    }

    fun setPartnerId(partnerId: String?) {
        this.partnerId.value = partnerId
    }

    /**
     * Held in a field so the very same instance can be passed to `removeObserver` in `onCleared`.
     */
    private val bookNameObserver = Observer<String?> { name -> bookName = name }

    /**
     * Reads the "active_book" preference with "" as its default. Each id change swaps in a new
     * `getBookName` source.
     */
    val activeBookName: LiveData<String?> =
        SharedPreferenceLiveData<String>(sharedPreferences, "active_book", "").switchMap { bookId ->
            bookRepository.getBookName(bookId)
        }.also {
            // `observeForever` keeps `activeBookName` active without a lifecycle owner. This is
            // what keeps `bookName` current even when no screen observes it.
            it.observeForever(bookNameObserver)
        }

    override fun onCleared() {
        // Without this removal the forever observer would keep receiving updates after the view
        // model is gone.
        activeBookName.removeObserver(bookNameObserver)
        super.onCleared()
    }

    /**
     * Only the end bound is passed, since this figure depends on where the range stops.
     */
    private fun balanceAfterTheLastBill(it: DateFilterEvent?): LiveData<Long> {
        Log.d(TAG, "getBalanceAfterTheLastBill: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadBalanceAfterTheLastBill(
            it?.endDateOr(newestBillDate),
            partnerId.value
        )
    }

    /**
     * Only the start bound is passed, mirroring `balanceAfterTheLastBill`.
     */
    private fun balanceBeforeTheFirstBill(it: DateFilterEvent?): LiveData<Long> {
        Log.d(TAG, "getBalanceBeforeTheFirstBill: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadBalanceBeforeTheFirstBill(
            it?.startDateOr(oldestBillDate),
            partnerId.value
        )
    }

    /**
     * The one query whose result feeds back into the fallback dates used by every other query.
     */
    private fun filteredList(it: DateFilterEvent?): LiveData<List<BillEntity>> {
        Log.d(TAG, "getFilteredList: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadFilteredBills(
            startDate = it?.startDateOr(oldestBillDate),
            endDate = it?.endDateOr(newestBillDate),
            partnerId = partnerId.value
        ).map { list ->
            if (it?.start == null && it?.end == null) findBillRange(list)
            // The list is passed through unchanged. Only a list with no date bound records its
            // date span, the fallback bounds of open-ended filters started later.
            list
        }

    }

    // Remembers the date span of the loaded bills; used as defaults for open-ended filters
    private fun findBillRange(list: List<BillEntity>) {
        // Sorting uses the natural order of `createdAt`. For values "b", "a", "c", oldest becomes
        // "a" and newest "c".
        val sortedList = list.sortedBy { it.createdAt }
        oldestBillDate = sortedList.firstOrNull()?.createdAt ?: "00"
        newestBillDate = sortedList.lastOrNull()?.createdAt ?: "99"
    }

    /**
     * The same start/end/partner pattern repeats through `totalPositiveBillsCount`. Only the
     * repository query differs.
     */
    private fun negativeBalance(it: DateFilterEvent?): LiveData<Long> {
        Log.d(TAG, "getNegativeBalance: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadFilteredBillsNegativeBalance(
            it?.startDateOr(oldestBillDate),
            it?.endDateOr(newestBillDate),
            partnerId.value
        )
    }

    private fun positiveBalance(it: DateFilterEvent?): LiveData<Long> {
        Log.d(TAG, "getPositiveBalance: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadFilteredBillsPositiveBalance(
            it?.startDateOr(oldestBillDate),
            it?.endDateOr(newestBillDate),
            partnerId.value
        )
    }

    private fun totalBalance(it: DateFilterEvent?): LiveData<Long> {
        Log.d(TAG, "getTotalBalance: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadFilteredBillsTotalBalance(
            it?.startDateOr(oldestBillDate),
            it?.endDateOr(newestBillDate),
            partnerId.value
        )
    }

    private fun totalBillsCount(it: DateFilterEvent?): LiveData<Int?> {
        Log.d(TAG, "getTotalBillsCount: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadFilteredBillsCount(
            it?.startDateOr(oldestBillDate),
            it?.endDateOr(newestBillDate),
            partnerId.value
        )
    }

    private fun totalNegativeBillsCount(it: DateFilterEvent?): LiveData<Int?> {
        Log.d(TAG, "getTotalNegativeBillsCount: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadFilteredBillsNegativeCount(
            it?.startDateOr(oldestBillDate),
            it?.endDateOr(newestBillDate),
            partnerId.value
        )
    }

    /**
     * The same bounds as the other counts, but this one writes no log line.
     */
    private fun totalNotesCount(it: DateFilterEvent?): LiveData<Int?> {
        return billInvNoteRepository.loadFilteredNotesCount(
            it?.startDateOr(oldestBillDate),
            it?.endDateOr(newestBillDate),
            partnerId.value
        )
    }

    private fun totalPositiveBillsCount(it: DateFilterEvent?): LiveData<Int?> {
        Log.d(TAG, "getTotalPositiveBillsCount: $it, partnerId: ${partnerId.value}")
        return billInvNoteRepository.loadFilteredBillsPositiveCount(
            it?.startDateOr(oldestBillDate),
            it?.endDateOr(newestBillDate),
            partnerId.value
        )
    }

    fun setDateFilter(range: DateFilterEvent?) {
        // A StateFlow ignores a value equal to its current one. Setting an equal filter again
        // therefore triggers no new queries, even if `partnerId` has changed in between.
        _reportFilterConfigFlow.update { range }
    }


}
