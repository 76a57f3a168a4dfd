/*
 * Row model for one book, read by Gson from the keys id, name and partnersCount, that fills a list
 * row. bindToHolder compares the book's hex id with the active_book preference: on a match the row
 * shows a green check at rotation 0, otherwise a blue arrow turned 90 degrees. Both cases set the
 * name and a formatted partner count. It then attaches the tap callback passed as items and shows
 * the book's currency symbol in bold inside parentheses, and getResourceId gives the layout whose
 * views bindToHolder looks up.
 */
package unnamed

import org.bson.types.ObjectId
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile

data class BookWithPartnersCount(
    @SerializedName("id") val bookId: ObjectId,
    @SerializedName("name") val name: String?,
    @SerializedName("partnersCount") val partnersCount: Int
) : ResourceBinder {
    override fun bindToHolder(holder: BinderViewHolder?, items: Any?) {
        // This is null when the holder or its context is null, and it is compared with bookId.toHexString()
        // below.
        val activeBookFromSharedPreferences =
            holder?.context?.let { SharedPreferencesSettingFile.getSharedPreferencesSetting(it).getString("active_book", "") }
        // Equality can hold only when the preference was actually read, which needs a non-null
        // holder and context, so this branch uses holder directly and context with !!.
        if (bookId.toHexString() == activeBookFromSharedPreferences) {
            holder.itemView.findViewById<ImageView>(R.id.img_selected_or)?.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.context!!,
                    R.drawable.ic_check___green
                )
            )
            // Each branch sets the drawable, rotation and texts itself, so whatever the view
            // showed before, it ends in the state for this book.
            holder.itemView.findViewById<ImageView>(R.id.img_selected_or)?.rotation = 0F
            holder.itemView.findViewById<TextView>(R.id.tv_book_name)?.text = name
            // The count is passed as text, e.g. 3 becomes "3" as the argument of the countCustomer
            // string.
            holder.itemView.findViewById<TextView>(R.id.tv_count_customer_of_book)?.text =
                holder.context!!.getString(R.string.countCustomer, partnersCount.toString())

        } else {
            holder?.itemView?.findViewById<ImageView>(R.id.img_selected_or)?.rotation = 90F
            holder?.itemView?.findViewById<TextView>(R.id.tv_book_name)?.text = name
            holder?.itemView?.findViewById<TextView>(R.id.tv_count_customer_of_book)?.text =
                holder?.context?.getString(R.string.countCustomer, partnersCount.toString())
            holder?.itemView?.findViewById<TextView>(R.id.tv_book_name)?.text = name
            holder?.itemView?.findViewById<TextView>(R.id.tv_count_customer_of_book)?.text =
                holder?.context?.getString(R.string.countCustomer, partnersCount.toString())
            holder?.itemView?.findViewById<ImageView>(R.id.img_selected_or)?.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.context!!,
                    R.drawable.arriow_blue
                )
            )
        }
        // A tap hands this row to the listener registered for its class (BottomSheetListBook's).
        @Suppress("UNCHECKED_CAST")
        (items as? (BookWithPartnersCount) -> Unit)?.let { onTap -> holder?.itemView?.setOnClickListener { onTap(this) } }
        holder?.context?.let { ctx ->
            val currency = SharedPreferencesSettingFile.getCurrncySymbolOfBook(bookId.toHexString(), ctx)
            // The currency is stored per book under the same hex id; e.g. a symbol $ gives
            // (<b>$</b>), shown as ($) with only the symbol bold.
            val htmlText = "(<b>$currency</b>)"
            holder?.itemView?.findViewById<TextView>(R.id.tv_currency)
                ?.setText(
                    Html.fromHtml(
                        htmlText,
                        Html.FROM_HTML_MODE_COMPACT
                    ), TextView.BufferType.SPANNABLE
                )
        }
    }

    override fun getResourceId(): Int {
        return R.layout.model_book_list
    }

    /** The same book as a row of the book list sheet. */
    fun toItem() = BookWithPartnersCountItem(bookId, name, partnersCount)
}
