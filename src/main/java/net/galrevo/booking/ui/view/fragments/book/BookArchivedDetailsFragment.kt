/*
 * Shows the read-only details of an archived book. The view model is shared with the host
 * activity, and its book LiveData drives the screen. onCreateView must bind the layout first,
 * because onViewCreated and every book update read that binding. Each change sets the title, the
 * banner text and the name and currency hints.
 */
package net.galrevo.booking.ui.view.fragments.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.InfoBannerNew
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.viewModel.ViewModelBookArchived
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BookWithoutBalance
import unnamed.InfoBannerViews
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class BookArchivedDetailsFragment : Hilt_BookArchivedDetailsFragment() {

    /**
     * activityViewModels hands back the activity-scoped instance, so this fragment sees the book
     * chosen elsewhere in the same activity.
     */
    private val viewModel by activityViewModels<ViewModelBookArchived>()

    /**
     * Set only in onCreateView. Touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InfoBannerViews

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_book_archived_details, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var id = R.id.info_banner
        val banner = ViewBindings.findChildViewById(root, id) as InfoBannerNew?
        if (banner != null) {
            id = R.id.list_item_book_name
            val bookNameItem = ViewBindings.findChildViewById(root, id) as ListItem?
            if (bookNameItem != null) {
                id = R.id.list_item_currency
                val currencyItem = ViewBindings.findChildViewById(root, id) as ListItem?
                if (currencyItem != null) {
                    val layout = root as CoordinatorLayout
                    binding = InfoBannerViews(layout, banner, bookNameItem, currencyItem)
                    return layout
                }
            }
        }
        // id still holds the lookup that failed. For example, if the banner is found but the name
        // item is not, the message names list_item_book_name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner stops the updates when the view is destroyed, so the binding is
        // not touched after that.
        viewModel.getBook().observe(viewLifecycleOwner) { onBookChanged(it) }
        binding.firstItem.setViewMode(true)
        binding.secondItem.setViewMode(true)
    }

    /**
     * For a null book, the title and banner keep their old values. The name hint is cleared and
     * the currency hint falls back to a fixed label.
     */
    private fun onBookChanged(book: BookWithoutBalance?) {
        book?.let {
            setFragmentTitle("جزییات ${it.name}")
            val spn = "<b>" + it.name +
                "</b>  بایگانی شده است و فقط امکان مشاهده آن وجود دارد. برای اعمال تغییرات باید ابتدا آن را بازیابی کنید"

            binding.banner.setInfoTextSpanned(spn)
        }
        binding.firstItem.setHintText(book?.name ?: "")
        // The book's currency is kept by book id; without a book, the fixed fallback label is shown.
        val bookId = book?.bookId
        // The currency is read from shared preferences, keyed by the hex string of the book id.
        if (bookId != null) {
            binding.secondItem.setHintText(
                SharedPreferencesSettingFile.getCurrncySymbolOfBook(bookId.toHexString(), requireContext())
            )
        } else {
            binding.secondItem.setHintText("ریال")
        }
    }
}
