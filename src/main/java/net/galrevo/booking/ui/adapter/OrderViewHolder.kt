package net.galrevo.booking.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.databinding.ModelInAppOrderBinding

/**
 * Row holder of AdapterPagingOrders; the row's click handler reaches the listener through adapter.
 */
class OrderViewHolder(val adapter: AdapterPagingOrders, val binding: ModelInAppOrderBinding) :
    RecyclerView.ViewHolder(binding.root)
