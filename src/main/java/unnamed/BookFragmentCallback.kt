/*
 * Routes book-list events to one of three fragments, picked by the index given at construction: 0
 * for the archived book screen, 1 for archived partners, any other value for the main book screen.
 * Each method casts the stored fragment to the type matching the index, so the two arguments must
 * agree or the cast throws. List changes refresh the header and the empty view, searches go to the
 * fragment's view model, and partner clicks navigate onward.
 */
package unnamed

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.utilModule.BaseFragment
import org.bson.types.ObjectId
import unnamed.SortablePartner as SortablePartnerItem

/**
 * Book list listener shared by the archived book, archived partners and main book
 * fragments; [index] tells which of them [fragment] is.
 */
internal class BookFragmentCallback(private val fragment: BaseFragment, private val index: Int) :
    BookListListener {

    /**
     * Refreshes the header for the new list: the count text is the list size followed by a fixed
     * label, and the empty layout gets both list emptiness and whether the search field has text,
     * so it can tell no data from no matches.
     */
    override fun onListChanged(list: List<SortablePartnerItem>) {
        when (index) {

            0 -> {
                val frag = fragment as BookArchivedFragment
                frag.TAG
                list.size
                (frag.binding.header.countText as TextView).text = "${list.size} طرف\u200cحساب "
                val hasSearch = (frag.binding.header.searchInput as EditText).text.isNotEmpty()
                frag.showEmptyLayout(list.isEmpty(), hasSearch)
            }

            1 -> {
                val frag = fragment as BookArchivedPartnersFragment
                frag.TAG
                list.size
                (frag.binding.header.countText as TextView).text = "${list.size} طرف\u200cحساب "
                val hasSearch = (frag.binding.header.searchInput as EditText).text.isNotEmpty()
                frag.showEmptyLayout(list.isEmpty(), hasSearch)
            }

            else -> {
                val frag = fragment as BooksFragment
                frag.TAG
                list.size
                // Only this branch checks the nullable binding first; when it is null, nothing on
                // the screen is updated.
                val binding = frag._binding
                if (binding != null) {
                    (frag.binding.header.countText as TextView).text = "${list.size} طرف\u200cحساب "
                    val hasSearch = (frag.binding.header.searchInput as EditText).text.isNotEmpty()
                    frag.showEmptyLayout(list.isEmpty(), hasSearch)
                    // The header action is usable only with at least one partner: with 3 items the
                    // icon and label are enabled at alpha 1, with 0 they are disabled at alpha
                    // 0.5.
                    val alpha = if (list.size > 0) 1f else 0.5f
                    (frag.binding.header.actionIcon as ImageView).apply {
                        this@apply.isEnabled = list.size > 0
                        this@apply.alpha = alpha
                    }
                    (frag.binding.header.actionLabel as TextView).apply {
                        this@apply.isEnabled = list.size > 0
                        this@apply.alpha = alpha
                    }
                }
            }
        }
    }

    /**
     * Runs the matching view model's search on Dispatchers.IO and returns its result untyped; a
     * null query is searched as an empty string.
     */
    suspend fun search(s: String?): Any? = when (index) {

        0 -> withContext(Dispatchers.IO) {
            (fragment as BookArchivedFragment).viewModel.search(s ?: "")
        }

        1 -> withContext(Dispatchers.IO) {
            (fragment as BookArchivedPartnersFragment).viewModel.search(s ?: "")
        }

        else -> withContext(Dispatchers.IO) {
            (fragment as BooksFragment).viewModel.search(s ?: "")
        }
    }

    override fun onPartnerClick(partnerId: ObjectId, partner: SortablePartnerItem) {
        when (index) {

            0 -> {
                // The archived screens hand the whole partner to the next screen as a Gson JSON
                // string under the key serializedPartner, so the destination has to parse that key
                // back into the same type.
                val bundle = Bundle().apply {
                    putString(
                        "serializedPartner",
                        Gson().toJson(partner, SortablePartnerItem::class.java)
                    )
                }
                (fragment as BookArchivedFragment).safeNavigate(
                    R.id.action_archived_book_to_archived_customer_fragment,
                    bundle
                )
            }

            1 -> {
                val bundle = Bundle().apply {
                    putString(
                        "serializedPartner",
                        Gson().toJson(partner, SortablePartnerItem::class.java)
                    )
                }
                (fragment as BookArchivedPartnersFragment).safeNavigate(
                    R.id.action_archived_book_partners_to_archived_customer_fragment,
                    bundle
                )
            }

            else -> (fragment as BooksFragment).navigatToBillsFragment(partner.partnerId, partner)
        }
    }

}
