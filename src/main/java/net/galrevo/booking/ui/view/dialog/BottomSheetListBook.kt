/*
 * Shows a list of books with partner counts in a bottom sheet that opens fully expanded, and lifts
 * the book whose hex id matches the active one to the top. The options object supplies the list,
 * the active id and a callback. Tapping a row builds a Book from that row and passes it to the
 * callback together with this sheet. The close and add buttons both just dismiss the sheet.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.Book
import unnamed.BookListOptions
import net.galrevo.booking.databinding.BottomSheetListBookBinding
import unnamed.BookWithPartnersCount
import unnamed.FaqAdapter
import java.util.Collections
import com.google.android.material.bottomsheet.BottomSheetDialog

@Deprecated("Replaced with BottomSheetPagingListBook", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook()"))
class BottomSheetListBook(builder: BookListOptions) : BaseBottomSheetFragment() {

    lateinit var binding: BottomSheetListBookBinding
    /**
     * Read once in onViewCreated, so it must be set before the view is created to have any effect
     * on the add button.
     */
    var showActionButton: Boolean = false
    val adapter = FaqAdapter()
    val listener: ((Book, BottomSheetListBook) -> Unit)? = builder.listener
    val books: List<BookWithPartnersCount>? = builder.books
    val selectedBookId = builder.activeBook

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Forcing the expanded state on show opens the sheet at full height rather than its
            // peek height; the not-null assertion above throws if the dialog has no standard sheet
            // container.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetListBookBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        // The row holds the book's id and name, all the move reads; its version and balances are not in the row.
        adapter.itemClickListeners.put(BookWithPartnersCount::class.java, { row: BookWithPartnersCount ->
            listener?.invoke(Book(row.bookId, row.bookId, false, row.name, 0, 0, 0), this) })

        binding.addBookButton.setOnClickListener { dismiss() }

        if (showActionButton) binding.addBookButton.visible()
        else binding.addBookButton.gone()

        binding.searchLayout.gone()

        if (books != null) {
            // Move the selected book to the top of the list
            for (bookWithPartnersCount in books) {
                // This swaps rather than shifts: with books [A, B, C] and C selected, indices 2
                // and 0 trade places, giving [C, B, A]. The list passed in through the options is
                // changed in place.
                if (bookWithPartnersCount.bookId.toHexString() == selectedBookId) {
                    Collections.swap(books, books.indexOf(bookWithPartnersCount), 0)
                }
            }

            // The cast requires the options list to be an ArrayList at runtime.
            adapter.setItems(books as ArrayList<BookWithPartnersCount>)
            adapter.notifyDataSetChanged()
        }

        binding.closeButton.setOnClickListener { dismiss() }

    }

}
