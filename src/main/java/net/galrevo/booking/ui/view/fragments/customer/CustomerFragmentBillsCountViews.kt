/*
 * Toggles the customer screen between its list layout and its empty layout from one bills count.
 * The list, header and filter show only for a positive count, and the empty page and hints show
 * only for exactly zero, so a negative count hides both groups.
 */
package net.galrevo.booking.ui.view.fragments.customer

import android.view.View
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.utilModule.general.smoothAnimate

/**
 * Show or hide views based on presence of bills.
 */
internal fun updateBillsCountViews(fragment: CustomerFragment,listCount:Int){
    with(fragment.binding) {
        billsRecyclerView.visibility = if (listCount > 0) View.VISIBLE else View.GONE
        header.root.visibility = if(listCount>0)View.VISIBLE else View.GONE
        filterContainer.visibility = if(listCount>0)View.VISIBLE else View.GONE

        emptyPage.setEmptyPageStatus(EmptyPageLayout.PageState.EMPTY)
        emptyPage.visibility = if(listCount==0)View.VISIBLE else View.GONE
        emptyPage.setEmptyTextTitle(String.format(fragment.getString(R.string.no_content_customer_title), fragment.partner.name))

        hintView.visibility = if(listCount==0)View.VISIBLE else View.GONE
        hintSubtitleView.visibility = if(listCount==0)View.VISIBLE else View.GONE

        if(listCount==0) {
            // The title hint starts after a 600 ms delay, while the subtitle starts at once.
            hintView.smoothAnimate(animationTime = 600, delay = 600)
            hintSubtitleView.smoothAnimate(animationTime = 600)
        }
    }
}
