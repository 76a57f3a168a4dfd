package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.ui.adapter.AdapterPagingPartners

/** A row of AdapterPagingPartners: its binding, its context and the adapter it belongs to. */
class PartnerViewHolder(val adapter: AdapterPagingPartners, val binding: ScreenState) : RecyclerView.ViewHolder(binding.root) {
    val context: Context get() = itemView.context
}
