/*
 * Shows paged BookWithPartnersCount items as book rows. onCreateViewHolder inflates
 * model_book_list and builds a ModelBookListBinding by hand. onBindViewHolder fills each row with
 * the book name, its partner count, a check-or-arrow icon and the book's currency symbol.
 * BookDiffCallback compares rows so PagingDataAdapter can diff successive pages. The active book
 * id is read from the settings preferences on every bind, so a change there shows only once rows
 * are rebound, and row clicks go to the listener given at construction.
 */
package net.galrevo.booking.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter

import net.galrevo.booking.R
import net.galrevo.booking.databinding.ModelBookListBinding
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

import unnamed.BookDiffCallback
import unnamed.BookItemClickListener
import unnamed.BookViewHolder
import unnamed.BookWithPartnersCount
import androidx.viewbinding.ViewBindings

class AdapterPagingBooksWithPartners(val itemClickListener: BookItemClickListener): PagingDataAdapter<BookWithPartnersCount, BookViewHolder>(DIFF_UTIL){

    companion object{
        /**
         * Kept in the companion object, so one callback instance is shared by every adapter of
         * this class.
         */
        private val DIFF_UTIL = BookDiffCallback()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.model_book_list, parent, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.img_selected_or
        val selectedIcon = ViewBindings.findChildViewById(view, missingId) as ImageView?
        if (selectedIcon != null) {
            missingId = R.id.linearLayout
            // The LinearLayout here and view5 below are only checked for presence; neither is
            // handed to the binding.
            if (ViewBindings.findChildViewById(view, missingId) as LinearLayout? != null) {
                missingId = R.id.tv_book_name
                val bookName = ViewBindings.findChildViewById(view, missingId) as TextView?
                if (bookName != null) {
                    missingId = R.id.tv_count_customer_of_book
                    val customerCount = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (customerCount != null) {
                        missingId = R.id.tv_currency
                        val currency = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (currency != null) {
                            missingId = R.id.view5
                            if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                // The inflated root is cast to ConstraintLayout, so the layout's
                                // root must be one or this line throws ClassCastException.
                                val binding = ModelBookListBinding(view as ConstraintLayout, selectedIcon, bookName, customerCount, currency)
                                return BookViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup fails.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; such a row is not bound
        // at all and keeps whatever its recycled holder last showed.
        val item = getItem(position)
        if (item != null) {
            holder.itemView.setOnClickListener {
                itemClickListener.onBookClick(item)
            }

            val context = holder.context
            val sharedPreferenceSetting = SharedPreferencesSettingFile.getSharedPreferencesSetting(context)
            // The stored active book id is compared with each row's book id in hex form.
            val activeBookId = sharedPreferenceSetting.getString("active_book", "")

            val binding = holder.binding
            val bookName = binding.bookName
            val selectedIcon = binding.selectedIcon

            bookName.text = item.name
            binding.customerCount.text = context.getString(R.string.countCustomer, item.partnersCount.toString())

            // Example: when the stored value equals this book's hex id, the green check is shown
            // unrotated; every other book gets the blue arrow turned 90 degrees. Both branches set
            // the rotation because holders are reused between books.
            if (item.bookId.toHexString() == activeBookId){
                selectedIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources,
                    R.drawable.ic_check___green, null))
                selectedIcon.rotation = 0f
            }
            else
            {
                selectedIcon.rotation = 90f
                selectedIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources,
                    R.drawable.arriow_blue, null))
            }

            val currencySymbol = SharedPreferencesSettingFile.getCurrncySymbolOfBook(item.bookId.toHexString(),context)
            // The symbol is wrapped in bold HTML and put in parentheses, so a symbol S is shown as
            // " (S)" with only S in bold.
            val boldCurrencySymbol = "<b>$currencySymbol</b>"
            val formattedText = " (${boldCurrencySymbol})"
            binding.currency.setText(Html.fromHtml(formattedText), TextView.BufferType.SPANNABLE)
        }
    }
    /**
     * Setting the saturation to 0 removes all colour from the image. Its counterpart below clears
     * any colour filter on the view, not only the one set here.
     */
    fun ImageView.setGrayScale() {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f) //0 means grayscale
        val cf = ColorMatrixColorFilter(matrix)
        colorFilter = cf
    }

    fun ImageView.unsetGrayScale() {
        colorFilter = null
    }
}
