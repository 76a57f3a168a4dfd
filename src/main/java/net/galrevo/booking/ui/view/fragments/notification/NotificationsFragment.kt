/*
 * Shows notifications from the view model's adapter in a swipe-to-refresh list and swaps in an
 * empty-page layout when the count is zero. The adapter lives in the view model, so it is attached
 * in onViewCreated and detached in onDestroyView. Refresh states from the view model drive the
 * spinner and the result toasts. On pause, the largest id in the list is saved to shared
 * preferences as hex. startShowReminderDialog opens a bottom sheet for one reminder and its
 * customer.
 */
package net.galrevo.booking.ui.view.fragments.notification

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint


import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import databinding.FragmentNotificationsBinding

import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.dialog.BottomSheetReminder
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import net.galrevo.booking.entities.Reminder
import unnamed.SortablePartner

import unnamed.SuccessState
import unnamed.ErrorState
import unnamed.ReportLoading
import unnamed.ErrorSource

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment() {

    private val viewModel: NotificationsViewModel by viewModels()
    lateinit var binding: FragmentNotificationsBinding

    val handler = CoroutineExceptionHandler { _, exception ->
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

        }
    }

    /**
     * reminder must not be null, because its description is read without a check.
     */
    fun startShowReminderDialog(reminder: Reminder?, customer: SortablePartner){
        val bottomSheetDialogFragment = BottomSheetReminder()
        // The sheet gets the customer and the go-to-customer option, and its title is built from
        // the customer's name.
        bottomSheetDialogFragment.showGoToCustomer = true
        bottomSheetDialogFragment.customer = customer
        bottomSheetDialogFragment.reminder = reminder
        bottomSheetDialogFragment.title = "یادآور برای "+customer.name
        bottomSheetDialogFragment.text = reminder!!.description
        bottomSheetDialogFragment.show(childFragmentManager,"show_rem")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The variable is named sorted, but these ids are in adapter order; only max() below
        // chooses among them.
        val sorted = viewModel.rvAdapter.notifList.map { it.notif.id }
        // With no notifications there is no id to save, so the stored value is left unchanged.
        if (sorted.isEmpty()) return
        val latestId = sorted.max()
        Log.e(TAG, latestId.toString())
        Log.i(TAG, latestId.timestamp.toString())
        // Only the hex form of the largest id is stored; its timestamp is just logged.
        SharedPreferencesSettingFile.saveLatestNotificationIdSeenByUser(
            requireActivity(),
            latestId.toHexString()
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.rvAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvNotifications.layoutManager = LinearLayoutManager(context)
        // The view model keeps the adapter across view recreation, so the new RecyclerView reuses
        // the same list data.
        binding.rvNotifications.adapter = viewModel.rvAdapter
        binding.srlNotificationRefreshLayout.setOnRefreshListener {
            viewModel.refreshNotifications()
        }
        // The click listener is set again on every view creation and is given this fragment.
        viewModel.rvAdapter.onNotifClickListener = NotificationsClickListener(this)

        // A count of zero hides the list and shows the empty page; any other count does the
        // opposite.
        viewModel.notifCount.observe(viewLifecycleOwner) { size ->
            showEmptyLayout(size == 0)
        }
        viewModel.reportPartnerViewEnum.observe(viewLifecycleOwner) {
            // The spinner stays on only while the state is ReportLoading, so success, error or any
            // other state stops it.
            binding.srlNotificationRefreshLayout.isRefreshing = it is ReportLoading
            if (it is SuccessState<*>)
                Toast.makeText(requireActivity(), "همگام سازی موفقیت\u200cآمیز", Toast.LENGTH_SHORT).show()
            if (it is ErrorState)
                // Network errors get a server-error message; errors from any other source get a
                // retry message.
                if (it.source == ErrorSource.NETWORK)
                    Toast.makeText(requireActivity(), "خطای سرور", Toast.LENGTH_SHORT).show()
                else
                    Toast.makeText(
                        requireActivity(),
                        "خطا در همگام\u200cسازی، دوباره تلاش کنید",
                        Toast.LENGTH_SHORT
                    ).show()
        }
    }

    override fun onDestroyView() {
        // The view model's adapter must not keep the destroyed list; onViewCreated attaches it again.
        binding.rvNotifications.adapter = null
        super.onDestroyView()
    }

    /**
     * Exactly one of the empty page and the refresh layout is visible. isSearch defaults to false,
     * so the only call here always shows the EMPTY state.
     */
    private fun showEmptyLayout(listIsEmpty: Boolean, isSearch: Boolean = false) {
        Log.d(TAG, "showEmptyLayout: listIsEmpty?$listIsEmpty, isSearch?$isSearch")
        binding.emptyPageLayout.visibility = if (listIsEmpty) View.VISIBLE else View.GONE
        binding.srlNotificationRefreshLayout.visibility =
            if (!listIsEmpty) View.VISIBLE else View.GONE
        binding.emptyPageLayout.emptyPageStatus =
            if (isSearch) EmptyPageLayout.PageState.NOT_FOUND
            else EmptyPageLayout.PageState.EMPTY
    }

}
