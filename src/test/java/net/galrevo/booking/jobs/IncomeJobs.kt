package net.galrevo.booking.jobs

import android.net.ConnectivityManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

// What the income/expense, report and reminder job tests share.

/** Signs in on Wi-Fi (some forms ask for a transport, not just internet); returns the phone. */
internal fun signInOnWifi(): String {
    val phone = "0912" + (1000000..9999999).random()
    JobHarness.signIn(phone)
    val cm = JobHarness.app.getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    }
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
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

