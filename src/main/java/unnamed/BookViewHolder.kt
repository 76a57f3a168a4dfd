package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.databinding.ModelBookListBinding
import net.galrevo.booking.ui.adapter.AdapterPagingBooksWithPartners

/**
 * Row holder of AdapterPagingBooksWithPartners.
 */
class BookViewHolder(val adapter: AdapterPagingBooksWithPartners, val binding: ModelBookListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val context: Context
        get() = itemView.context
}
