package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import net.galrevo.booking.ui.adapter.ListAdapterBooks

/**
 * One partner row of ListAdapterBooks. The adapter cancels coroutineScope on every bind and
 * recycle and gives the row a fresh Job.
 */
class BookRowViewHolder(val adapter: ListAdapterBooks, val binding: BookListRowBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var coroutineScope: Job = Job()
    val context: Context = binding.root.context
}
