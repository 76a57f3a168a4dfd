/*
 * Binds paged SelectablePartner items into partner rows and keeps one selected partner highlighted
 * among the loaded items. getItem may return null for a position that is not loaded yet, and
 * onBindViewHolder skips such positions. Each bind sets the name, the initial, the balance color
 * and text, and which of two icons shows, based on item.isSelected. setSelected changes isSelected
 * on the items in place and calls notifyItemChanged, so those rows go through onBindViewHolder
 * again and redraw.
 */
package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.hasRedBalance
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import model.SelectablePartner
import unnamed.SelectablePartnerDiffCallback
import unnamed.PartnerViewHolder
import unnamed.ScreenState
import androidx.paging.PagingDataAdapter

class AdapterPagingPartners(private val itemClickListener: PartnerListener) : PagingDataAdapter<SelectablePartner, PartnerViewHolder>(
    DIFF_UTIL_CALLBACK
) {
    val TAG: String = "AdapterPagingPartners"
    override fun onBindViewHolder(holder: PartnerViewHolder, position: Int) {
        // A null item means the row is not loaded, so nothing is set and the views keep whatever
        // they last showed.
        val item = getItem(position)
        item?.let {
            holder.apply {
                val binding = holder.binding
                val context = holder.context
                val tvBankBalance = binding.bankBalance
                val tvBalanceDescription = binding.balanceDescription

                binding.apply {
                    tvName.text = item.name
                    // The icon shows the first character of the name, and is blank when the name
                    // is null or empty.
                    icon.text = item.name?.take(1) ?: ""
                    // The sign of the balance picks the color for both texts; for example, -500
                    // makes both red_700 and 0 makes both neutral_700.
                    when {
                        item.balance() > 0 -> {
                            tvBankBalance.setTextColor(context.resources.getColor(R.color.green_700, context.theme))
                            tvBalanceDescription.setTextColor(context.resources.getColor(R.color.green_700, context.theme))
                        }

                        item.balance() < 0 -> {
                            tvBankBalance.setTextColor(context.resources.getColor(R.color.red_700, context.theme))
                            tvBalanceDescription.setTextColor(context.resources.getColor(R.color.red_700, context.theme))
                        }

                        else -> {
                            tvBankBalance.setTextColor(context.resources.getColor(R.color.neutral_700, context.theme))
                            tvBalanceDescription.setTextColor(context.resources.getColor(R.color.neutral_700, context.theme))
                        }
                    }
                    tvSubName.text = item.subName ?: ""
                    tvBalanceDescription.text = SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                        SharedPreferencesSettingFile.getActiveBookFromSharePreference(itemView.context).toString(), itemView.context
                    )
                    // A zero balance shows the settled string and blanks the description; any
                    // other balance shows the delimited amount and a description chosen by
                    // hasRedBalance.
                    if (item.balance() == 0L) {
                        tvBankBalance.text = itemView.context.getString(R.string.settled)
                        tvBalanceDescription.text = ""
                    } else {
                        tvBankBalance.text = CurrencyHelp.toBookCurrencyDelimited(item.balance())
                        tvBalanceDescription.text = if (item.hasRedBalance()) {
                            itemView.context.getString(R.string.i_indept)
                        } else {
                            itemView.context.getString(R.string.i_owe)

                        }
                    }

                    // INVISIBLE keeps the space of the hidden icon, so swapping icons on selection
                    // does not shift the row.
                    icon.visibility = if (item.isSelected) View.INVISIBLE else View.VISIBLE
                    iconSelected.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE

                    // The listener is replaced on each bind, so a recycled row reports the item it
                    // shows now.
                    itemView.setOnClickListener { itemClickListener.onClick(item) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerViewHolder =
        PartnerViewHolder(
            this,
            ScreenState.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )




    companion object {
        val DIFF_UTIL_CALLBACK = SelectablePartnerDiffCallback()
    }

    /**
     * A null partner does nothing. Items that were selected before the call, other than the
     * partner's own, are cleared afterwards, and each changed position gets its own
     * notifyItemChanged.
     */
    fun setSelected(partner: SelectablePartner?) {
        if (partner != null) {
            val snapshot = snapshot()
            // The loop records the last position whose id matches the partner and every position
            // that is already selected; null placeholders match neither.
            var index: Int = -1
            val previousSelectedIndexList = mutableListOf<Int>()
            snapshot.forEachIndexed { listIndex, lineItem ->
                if (lineItem?.id() == partner.id())
                    index = listIndex

                if (lineItem?.isSelected == true)
                    previousSelectedIndexList.add(listIndex)
            }
            // If the partner is not among the loaded items, index stays -1 and only the old
            // selections are cleared.
            if (index >= 0) {
                getItem(index)?.isSelected = true
                notifyItemChanged(index)
            }

            // Leaving out index keeps the partner selected. For example, with [3] selected and the
            // partner at 7, position 3 is cleared and 7 is set; with [7] selected and the partner
            // at 7, only 7 is notified.
            previousSelectedIndexList.filter { it != index }.forEach {
                getItem(it)?.isSelected=false
                notifyItemChanged(it)
            }
        }
    }


}
