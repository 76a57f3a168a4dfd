package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.R
import androidx.paging.LoadState
import unnamed.LoadStateItemBinding

/**
 * Inflates its own layout from the parent. The progress bar shows only for LoadState.Loading and
 * is hidden for any other LoadState.
 */
class LoadStateViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.load_state_item, parent, false)
    ) {
    private val binding = LoadStateItemBinding.bind(itemView)

    fun bind(loadState: LoadState) {
        binding.pbLoading.visibility =
            if (loadState is LoadState.Loading) View.VISIBLE else View.GONE

    }
}
