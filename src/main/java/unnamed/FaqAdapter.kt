package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's list adapter for rows that bind themselves: each item names its layout and fills its
 * row; the listener kept for the item's class is handed to its bindToHolder.
 */
class FaqAdapter : RecyclerView.Adapter<BinderViewHolder>() {
    var items: MutableList<ResourceBinder> = ArrayList()
    val itemClickListeners = HashMap<Class<*>, Any>()

    fun addItem(item: ResourceBinder) {
        items.add(item)
    }

    fun clear() {
        items.clear()
    }

    @JvmName("replaceItems")
    fun setItems(list: List<ResourceBinder>) {
        items = ArrayList(list)
    }

    /**
     * Replaces all rows and redraws the whole list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<ResourceBinder>) {
        setItems(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].resourceId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderViewHolder =
        BinderViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BinderViewHolder, position: Int) {
        val item = items[position]
        item.bindToHolder(holder, itemClickListeners[item.javaClass])
    }
}
