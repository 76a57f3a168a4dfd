/*
 * Reacts to each Paging load-state change for the bills list. Once the source refresh is idle, it
 * refreshes the adapter, and it shows a loading view until refresh is done and prepend has reached
 * its end. It then scrolls to and taps a preselected bill. It also dims the header controls for an
 * empty list. For a zero-item list, it sets the empty page to NOT_FOUND when the partner has any
 * bills and to EMPTY otherwise.
 */
package net.galrevo.booking.ui.view.fragments.customer

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.utilModule.ActivityUtils
import unnamed.CustomerFragmentRunnable

/**
 * Listener to handle Paging 3 load states (refresh, append, prepend).
 *
 * Responsibilities:
 * - Show/hide loading indicators based on load state.
 * - Update adapter content when the list is paged.
 * - Toggle visibility of the RecyclerView, empty state, and header actions.
 */
class CustomerFragmentLoadStateListener(private val fragment: CustomerFragment) : (CombinedLoadStates) -> Unit {

    override fun invoke(occurState: CombinedLoadStates) {
        with(fragment) {

            val refreshDone = occurState.source.refresh is LoadState.NotLoading
            if(refreshDone) {
                billsAdapterPaging.notifyDataSetChanged()
            }

            // Loading ends only when refresh is idle and prepend has reached its end. For example,
            // refresh NotLoading with prepend not yet at its end keeps the loader up and the list
            // INVISIBLE.
            val isLoading = (refreshDone && occurState.source.prepend.endOfPaginationReached).not()

            binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
            // INVISIBLE, unlike GONE, keeps the RecyclerView laid out while it is hidden.
            binding.billsRecyclerView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE

            val itemCount = billsAdapterPaging.itemCount
            val isAppendNotLoading = occurState.source.append is LoadState.NotLoading


            // This runs only after a finished refresh with prepend at its end, a pending
            // selectedBillPosition and a set layout manager. The offset of 20 is in pixels from
            // the list's top edge.
            if (refreshDone && occurState.source.prepend.endOfPaginationReached && customerViewModel.selectedBillPosition!=null && binding.billsRecyclerView.layoutManager != null) {

                val linearLayoutManager = (binding.billsRecyclerView.layoutManager as LinearLayoutManager)
                linearLayoutManager.scrollToPositionWithOffset(customerViewModel.selectedBillPosition!!, 20)
                Handler(Looper.getMainLooper()).postDelayed(CustomerFragmentRunnable(fragment, 2), 500)

            }

            // An empty adapter disables the search icon and title and halves their opacity.
            val enableIconsStatus: Boolean = (itemCount > 0)
            val iconAlpha: Float = if (itemCount > 0) 1f else 0.5f
            binding.header.searchIcon.apply {
                isEnabled = enableIconsStatus
                alpha = iconAlpha
            }
            binding.header.titleText.apply{
                isEnabled = enableIconsStatus
                alpha = iconAlpha
            }

            binding.emptyPage.setEmptyPageStatus(if(fragment.partnerTotalBillsCount>0) EmptyPageLayout.PageState.NOT_FOUND else EmptyPageLayout.PageState.EMPTY)
            // The empty page shows only once loading is over, so it does not appear during a
            // refresh.
            binding.emptyPage.visibility =
                if (itemCount == 0 && !isLoading) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Simulate a tap on the selected bill (by position) and clear the selection.
         */
        fun scrollToSelectedBill(fragment: CustomerFragment) {
            if (fragment.customerViewModel.selectedBillPosition != null) {
                val selectViewHolder = fragment.binding.billsRecyclerView.findViewHolderForAdapterPosition(
                    fragment.customerViewModel.selectedBillPosition!!
                )
                ActivityUtils.simulateButtonPress(selectViewHolder?.itemView)
                fragment.selectedBillId = null
                fragment.customerViewModel.selectedBillPosition = null
            }
        }
    }
}
