/*
 * Shows each styled benefit line in its own row, diffing list updates by the lines' plain text.
 */
package net.galrevo.booking.ui.adapter

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import net.galrevo.booking.databinding.ItemSubscriptionBenefitBinding

/**
 * The purchase screen's list of benefit lines (styled text), one per row; rows are not clickable.
 */
class AdapterSubscriptionBenefits :
    ListAdapter<Spanned, SubscriptionBenefitViewHolder>(
        object : DiffUtil.ItemCallback<Spanned>() {
            /**
             * Both checks compare only the plain characters, so two lines that differ only in
             * spans count as the same item and the changed styling is not rebound.
             */
            override fun areItemsTheSame(oldItem: Spanned, newItem: Spanned) = oldItem.toString() == newItem.toString()
            override fun areContentsTheSame(oldItem: Spanned, newItem: Spanned) = oldItem.toString() == newItem.toString()
        }
    ) {

    // Inflates without attaching to the parent; RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionBenefitViewHolder {
        return SubscriptionBenefitViewHolder(
            ItemSubscriptionBenefitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SubscriptionBenefitViewHolder,position: Int){
        // BufferType.SPANNABLE keeps the line's spans when the text is set.
        getItem(position)?.let { holder.binding.message.setText(it, TextView.BufferType.SPANNABLE) }
    }
}
