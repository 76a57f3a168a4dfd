package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import java.util.Locale
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits

/**
 * The drop-down adapter of the partner and bank-account fields (PartnerSelectorView,
 * BankAccountComponent), the Kotlin form of FilterableArrayAdapter.java. allItems holds the full
 * set and is what the filter and findItemByText search; filteredItems drives the count, item, id
 * and view lookups; items is the list it was built with.
 */
class FilterableArrayAdapter<T>(
    context: Context,
    val resource: Int,
    initialList: List<T>,
    private val initialListMapFunction: (T) -> String,
    private val onBind: (View, T) -> View,
) : ArrayAdapter<T>(context, resource, initialList) {

    val items: List<T> = initialList
    var filteredItems: ArrayList<T> = ArrayList(initialList)
    val allItems: ArrayList<T> = ArrayList(initialList)

    override fun getCount(): Int = filteredItems.size

    override fun getItem(position: Int): T = filteredItems[position]

    // The id comes from hashCode, so equal items share an id and a null item maps to 0.
    override fun getItemId(position: Int): Long = filteredItems[position]?.hashCode()?.toLong() ?: 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        return onBind(view, filteredItems[position])
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = normalized(constraint?.toString().orEmpty())
            val snapshot = synchronized(allItems) { ArrayList(allItems) }
            val matches = snapshot.filter { normalized(initialListMapFunction(it)).contains(query) }
            return FilterResults().apply { values = matches; count = matches.size }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredItems = ArrayList((results?.values as List<T>?).orEmpty())
            notifyDataSetChanged()
        }

        // The field shows the picked item's text, not its toString.
        @Suppress("UNCHECKED_CAST")
        override fun convertResultToString(resultValue: Any?): CharSequence =
            (resultValue as T?)?.let(initialListMapFunction) ?: ""
    }

    fun updateItems(newItems: List<T>) {
        // Both lists are replaced before observers are notified.
        filteredItems.clear()
        filteredItems.addAll(newItems)
        synchronized(allItems) {
            allItems.clear()
            allItems.addAll(newItems)
        }
        notifyDataSetChanged()
    }

    /** Case-insensitive match after converting Persian digits to English digits; null when none. */
    fun findItemByText(text: String): T? =
        allItems.firstOrNull { normalized(initialListMapFunction(it)) == normalized(text) }

    private fun normalized(text: String) = text.replacePersianDigitsWithEnglishDigits().lowercase(Locale.ROOT)
}
