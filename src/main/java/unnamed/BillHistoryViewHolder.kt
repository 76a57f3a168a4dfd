package unnamed

import androidx.recyclerview.widget.RecyclerView

/** One row of AdapterBillHistory. */
class BillHistoryViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)
