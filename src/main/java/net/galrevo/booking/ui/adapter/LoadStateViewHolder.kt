package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.R
import unnamed.AbsoluteFlags
import unnamed.LoadStateItemBinding
import unnamed.LoadingState

/**
 * Inflates its own layout from the parent. The progress bar shows only for LoadingState and is
 * hidden for any other AbsoluteFlags.
 */
class LoadStateViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.load_state_item, parent, false)
    ) {
    private val binding = LoadStateItemBinding.bind(itemView)

    fun bind(loadState: AbsoluteFlags) {
        binding.pbLoading.visibility =
            if (loadState is LoadingState) View.VISIBLE else View.GONE

    }
}
