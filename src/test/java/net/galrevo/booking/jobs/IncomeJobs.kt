package net.galrevo.booking.jobs

import android.net.NetworkCapabilities
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import net.galrevo.booking.JobHarness

// What the income/expense, report and reminder job tests share.

/** Signs in (JobHarness puts the device on Wi-Fi); returns the phone. */
internal fun signInOnWifi(): String {
    val phone = JobHarness.freshPhone("0912")
    JobHarness.signIn(phone)
    return phone
}

/** Everything [flow] emits while the view model lives (what a screen collecting it would get). */
internal fun <T> ViewModel.seen(flow: Flow<T>) = mutableListOf<T>().also { viewModelScope.launch { flow.toList(it) } }

/** The items a screen would show from [flow], kept up to date as Room changes. */
internal fun <T : Any> ViewModel.shown(flow: Flow<PagingData<T>>): () -> List<T> {
    val presenter = object : PagingDataPresenter<T>() { override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {} }
    viewModelScope.launch { flow.collectLatest { presenter.collectFrom(it) } }
    return { presenter.snapshot().items }
}

