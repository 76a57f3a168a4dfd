/*
 * Shows job titles in a RecyclerView list and lets the user search them. setData keeps the full
 * list as the source for filtering and submits it for display. The filter narrows that stored list
 * by a case-insensitive substring match and submits the matches, so a search can narrow or widen
 * again. Each row shows the title with a check icon, and a tap passes its JobTitle to the optional
 * itemListener.
 */
package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import net.galrevo.booking.R
import unnamed.JobTitle
import unnamed.JobTitleViewHolder
import unnamed.LayoutHolder
import java.util.ArrayList
import java.util.Locale
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

class AdapterJobTitleSelector(@JvmField val itemListener: ((JobTitle) -> Unit)? = null) : DiffListAdapter<JobTitle, JobTitleViewHolder>(
    EqualItemsDiffCallback<JobTitle>()),
    Filterable {
    /**
     * Unfiltered list from the last setData call; each search starts from it rather than from the
     * list currently shown.
     */
    private var originList = mutableListOf<JobTitle>()
    private val TAG = "AdapterJobTitleSelector"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobTitleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.model_jobs_item, parent, false)
        val layout = view as ConstraintLayout
        val tvName = R.id.tv_name
        // Looks up tv_name inside the inflated row; the lookup gives null if the layout has no
        // such view.
        val textView = ViewBindings.findChildViewById(view, tvName) as TextView?
        if (textView != null) {
            val binding = LayoutHolder(layout, layout, textView)
            return JobTitleViewHolder(this, binding)
        }
        // Throws: the inflated layout lacks the title view
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(tvName))
    }

    override fun onBindViewHolder(holder: JobTitleViewHolder, position: Int) {
        getItem(position)?.let { item ->
            val binding = holder.binding
            binding.titleView.text = item.name
            binding.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_primary_500, 0, 0, 0)
            // The click handler captures the item bound here, so a tap reports that row's
            // JobTitle; with no listener the tap does nothing.
            binding.footerLayout.setOnClickListener { itemListener?.invoke(item) }
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<JobTitle>,
        currentList: MutableList<JobTitle>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Rebinds every row after each new list, for example positions 0 to 4 for a list of five.
        notifyItemRangeChanged(0, currentList.size)
    }

    private val searchFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val listFilter =
                if (constraint.isEmpty()) {
                    originList
                } else {
                    originList
                        .filter {
                            // Query "dev" matches "Developer" because both sides are lowercased
                            // with Locale.ROOT before the contains check.
                            it.name.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))
                        }
                }
            val filterResults = FilterResults()
            filterResults.values = listFilter
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            submitList(results.values as ArrayList<JobTitle>)
        }

    }

    override fun getFilter(): Filter = searchFilter

    fun setData(list: MutableList<JobTitle>?) {
        // A null list is stored as empty so later filtering has a list to work on, while
        // submitList(null) clears the rows on screen.
        originList = (list ?: mutableListOf<JobTitle>())
        submitList(list)
        val last = list?.lastOrNull()
        "Last job: $last"
    }

}
