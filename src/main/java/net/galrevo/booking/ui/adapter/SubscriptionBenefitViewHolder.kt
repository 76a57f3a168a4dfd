package net.galrevo.booking.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.databinding.ItemSubscriptionBenefitBinding

/** A row of AdapterSubscriptionBenefits: one benefit line in binding.message. */
class SubscriptionBenefitViewHolder(val binding: ItemSubscriptionBenefitBinding) :
    RecyclerView.ViewHolder(binding.root)
