package net.galrevo.booking.ui.adapter

import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import diff.SubscriptionBenefitDiffCallback
import net.galrevo.booking.databinding.ItemSubscriptionBenefitBinding

class AdapterSubscriptionBenefits(
    private val itemClickListener: SubscriptionBenefitClickListener
) :
    ListAdapter<Spanned, SubscriptionBenefitViewHolder>(
        SubscriptionBenefitDiffCallback(18)
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionBenefitViewHolder {
        return SubscriptionBenefitViewHolder(
            ItemSubscriptionBenefitBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Passing SPANNABLE keeps the styling spans of the Spanned text. A null item sets nothing, so
     * a recycled row would keep its previous message.
     */
    override fun onBindViewHolder(holder: SubscriptionBenefitViewHolder,position: Int){
        getItem(position)?.let { holder.binding.message.setText(it, TextView.BufferType.SPANNABLE) }
    }
}
