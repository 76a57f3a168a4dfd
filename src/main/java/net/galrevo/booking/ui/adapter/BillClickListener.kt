package net.galrevo.booking.ui.adapter

import android.view.View
import unnamed.BillItem

/**
 * Taps on BillsAdapter's rows when it is clickable: a bill or invoice row, or a note row; with the
 * row's item, its view and its position.
 */
interface BillClickListener {
    fun onItemClick(item: BillItem, view: View, position: Int)

    fun onItemClickedRestOfView(item: BillItem, view: View, position: Int)
}
