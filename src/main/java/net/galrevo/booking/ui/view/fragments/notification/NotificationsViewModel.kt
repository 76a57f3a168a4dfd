package net.galrevo.booking.ui.view.fragments.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.NotifStatus
import model.NotifWrapper
import model.isPast
import model.isUpcoming
import model.isUrgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.repositories.NotificationsRepository
import net.galrevo.booking.ui.adapter.NotifAdapter
import net.galrevo.booking.ui.viewModel.BaseViewModel
import net.galrevo.booking.utilModule.vo.AppRepository

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val appRepository: AppRepository,
    private val notificationsRepository: NotificationsRepository
): BaseViewModel() {

    val refreshing : MutableLiveData<Boolean> = MutableLiveData()

    val unreadCount: MutableLiveData<Int> = MutableLiveData(0)

    private val adapter = NotifAdapter(callbacks = NotifCallbacks())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emitted list replaces what the adapter shows. The adapter is updated on Main
            // because it drives the UI.
            notificationsRepository.getNotifications().collect { notifsList ->
                withContext(Dispatchers.Main) {
                    addNotifsToAdapter(notifsList)
                }
            }
        }
    }

    private fun addNotifsToAdapter(notifsList: List<NotifWrapper>) {
        // Items with status G are kept out of the three dated groups and shown last, whatever
        // their date. Urgent items keep the order they arrive in.
        val urgentNotifs = notifsList.filter { notif -> notif.notif.status != NotifStatus.G }.filter { notif -> notif.notif.date.isUrgent() }
        val upcomingNotifs = notifsList // Filter upcoming notifications
            .filter { notif -> notif.notif.status != NotifStatus.G }.filter { notif -> notif.notif.date.isUpcoming() }
            .sortedBy { it.notif.date }

        val pastNotifs = notifsList // Filter past notifications
            .filter { notif -> notif.notif.status != NotifStatus.G }.filter { notif -> notif.notif.date.isPast() }
            .sortedByDescending { it.notif.date }

        val goodNotifs = notifsList.filter { notif -> notif.notif.status == NotifStatus.G }


        // setNotifs replaces the previous contents, so each emission rebuilds the list: urgent,
        // then upcoming (earliest first), past (newest first), then G.
        adapter.setNotifs(urgentNotifs)
        adapter.addNotifs(upcomingNotifs)
        adapter.addNotifs(pastNotifs)
        adapter.addNotifs(goodNotifs)

        // One full refresh after all four groups are in place.
        adapter.notifyDataSetChanged()
    }
}
