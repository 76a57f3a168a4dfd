package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.BillHistoryItemListener
import unnamed.BillHistoryViewHolder
import unnamed.formatDate
import unnamed.parseIsoDateTime
import unnamed.HistoryDiffCallback
import unnamed.HistoryItem
import unnamed.ItemHistoryBinding
import java.util.Locale
import kotlin.math.absoluteValue
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/**
 * Lists bill history entries as a date plus an amount. Rows have no click handling.
 */
class AdapterBillHistory(
    itemListener: BillHistoryItemListener? = null
) : DiffListAdapter<HistoryItem, BillHistoryViewHolder>(HistoryDiffCallback()) {

    // Not set from the constructor parameter; stays null.
    private var itemListener: BillHistoryItemListener? = null

    private val TAG = "AdapterBillHistory"

    /**
     * Creates and inflates a new ViewHolder for a bill history item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BillHistoryViewHolder {
        // Inflate item_history.xml
        val binding = ItemHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Bind into this adapter's ViewHolder
        return BillHistoryViewHolder(binding)
    }

    /**
     * Binds data at <position> to the given ViewHolder.
     * No listeners are needed since the item is not clickable.
     */
    override fun onBindViewHolder(holder: BillHistoryViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.apply {
            // Display the date
            titleView.text = item.createdAt.parseIsoDateTime().formatDate()
            // The amount is shown unsigned with the symbol after it, so credits of -1500 and 1500
            // render alike. Locale.US keeps the format independent of the device locale.
            subtitleView.text = "%s %s".format(
                Locale.US,
                CurrencyHelp.toBookCurrencyDelimited(item.credit.absoluteValue),
                CurrencyHelp.bookCurrencySymbol
            )
        }
    }

    /**
     * Called whenever the data set changes in the ListAdapter.
     * Forces a full rebind to refresh the displayed data.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<HistoryItem>,
        currentList: MutableList<HistoryItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Rebinds all rows after each change, including rows the diff left unchanged.
        notifyItemRangeChanged(0, currentList.size)
    }
}
