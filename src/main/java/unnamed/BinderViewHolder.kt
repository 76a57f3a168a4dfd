package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder handed to ResourceBinder.bindToHolder; context is the item view's.
 */
open class BinderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val context: Context?
        get() = itemView.context
}
