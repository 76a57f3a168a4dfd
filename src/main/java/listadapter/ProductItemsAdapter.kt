package listadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The onboarding invoice's list of typed rows (ObInvoiceItemsFragment): items holds the rows, and
 * each row is drawn by the binder registered for its class. The screen changes items itself and
 * tells the adapter which positions moved.
 */
class ProductItemsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<Any> = ArrayList()
    private val types = ArrayList<Class<*>>()
    private val binders = ArrayList<ItemBinder<Any>>()

    /** Draws rows of one class: makes a row's holder and fills it. */
    interface ItemBinder<T> {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder
        fun bind(holder: RecyclerView.ViewHolder, item: T)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(type: Class<T>, binder: ItemBinder<T>) {
        types.add(type)
        binders.add(binder as ItemBinder<Any>)
    }

    /** Appends the row; the caller tells the adapter of the insertion. */
    fun add(item: Any): Boolean = items.add(item)

    override fun getItemCount(): Int = items.size

    // A row whose class has no binder throws here.
    override fun getItemViewType(position: Int): Int =
        types.indexOfFirst { it.isInstance(items[position]) }.also { check(it >= 0) { "No binder for ${items[position].javaClass}" } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        binders[viewType].create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        binders[holder.itemViewType].bind(holder, items[position])
}
