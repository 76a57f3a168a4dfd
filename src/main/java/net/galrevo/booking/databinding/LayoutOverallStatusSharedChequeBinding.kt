package net.galrevo.booking.databinding

import android.widget.TextView

/**
 * The text views of res/layout/layout_overall_status_shared_cheque.xml, which
 * OverallStatusViewSharedCheque looks up itself: the gave-cheque views (owned) and the got-cheque
 * views (received), each amount, currency and title.
 */
class LayoutOverallStatusSharedChequeBinding(
    @JvmField val ownedAmount: TextView,
    @JvmField val ownedCurrency: TextView,
    @JvmField val ownedLabel: TextView,
    @JvmField val receivedAmount: TextView,
    @JvmField val receivedCurrency: TextView,
    @JvmField val receivedLabel: TextView,
)
