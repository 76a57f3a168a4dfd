package net.galrevo.booking.ui.view.fragments.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.NotifType
import model.NotifWithPartner
import net.galrevo.booking.entities.isFuture
import net.galrevo.booking.entities.isPast
import net.galrevo.booking.entities.isToday
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.repositories.NotificationsRepository
import net.galrevo.booking.ui.adapter.NotifAdapter
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.utilModule.vo.AppRepository
import unnamed.ReportLoading
import unnamed.ReportResponse

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val notificationsRepository: NotificationsRepository
): BaseViewModel() {

    val refreshing : MutableLiveData<Boolean> = MutableLiveData()

    val unreadCount: MutableLiveData<Int> = MutableLiveData(0)

    private val adapter = NotifAdapter(listener = {})
    val rvAdapter: NotifAdapter get() = adapter

    /** The number of listed notifications, after each emission. */
    val notifCount: MutableLiveData<Int> = MutableLiveData()

    /** The state of the last refresh: ReportLoading while it runs, then the repository's answer. */
    val reportPartnerViewEnum: MutableLiveData<ReportResponse> = MutableLiveData()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emitted list replaces what the adapter shows. The adapter is updated on Main
            // because it drives the UI.
            notificationsRepository.notifications.collect { notifsList ->
                withContext(Dispatchers.Main) {
                    addNotifsToAdapter(notifsList)
                }
            }
        }
    }

    private fun addNotifsToAdapter(notifsList: List<NotifWithPartner>) {
        // Items of type G are kept out of the three dated groups and shown last, whatever
        // their date. Urgent items keep the order they arrive in.
        val urgentNotifs = notifsList.filter { notif -> notif.notif.type != NotifType.G }.filter { notif -> notif.notif.dueAt.isToday() }
        val upcomingNotifs = notifsList // Filter upcoming notifications
            .filter { notif -> notif.notif.type != NotifType.G }.filter { notif -> notif.notif.dueAt.isFuture() }
            .sortedBy { it.notif.dueAt }

        val pastNotifs = notifsList // Filter past notifications
            .filter { notif -> notif.notif.type != NotifType.G }.filter { notif -> notif.notif.dueAt.isPast() }
            .sortedByDescending { it.notif.dueAt }

        val goodNotifs = notifsList.filter { notif -> notif.notif.type == NotifType.G }


        // setNotifs replaces the previous contents, so each emission rebuilds the list: urgent,
        // then upcoming (earliest first), past (newest first), then G.
        adapter.setNotifs(urgentNotifs)
        adapter.addNotifs(upcomingNotifs)
        adapter.addNotifs(pastNotifs)
        adapter.addNotifs(goodNotifs)

        // One full refresh after all four groups are in place.
        adapter.notifyDataSetChanged()
        notifCount.value = adapter.itemCount
    }

    /** Fetches the notifications after the stored marker; the stored list's flow shows them. */
    fun refreshNotifications() {
        reportPartnerViewEnum.value = ReportLoading()
        viewModelScope.launch {
            reportPartnerViewEnum.value = withContext(Dispatchers.IO) { notificationsRepository.getNotifications() }
        }
    }
}
