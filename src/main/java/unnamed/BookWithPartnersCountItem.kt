/*
 * Models one book row for a list, with its fields filled from JSON by Gson, and draws it into the
 * model_book_list layout. bindToHolder compares the book's hex id with the "active_book" setting.
 * The active book gets a green check icon with no rotation, and every other book gets a blue arrow
 * rotated 90 degrees. Both cases show the name and the formatted partner count. Afterwards the
 * book's currency symbol is read from settings and shown in bold.
 */
package unnamed

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.annotations.SerializedName
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId as EntityId

class BookWithPartnersCountItem(
    @SerializedName("id")
    private val bookId: EntityId,

    @SerializedName("name")
    private val name: String?,


    @SerializedName("partnersCount")
    private val partnersCount: Int


) : ResourceBinder {
    override fun getResourceId(): Int {
        return R.layout.model_book_list
    }

    override fun bindToHolder(holder: BinderViewHolder?, data: Any?) {
        // When the holder or its context is null, prefs and activeBookId end up null, so the
        // comparison below fails and the row is drawn as not selected.
        val prefs = holder?.context?.let { SharedPreferencesSettingFile.getSharedPreferencesSetting(it) }
        val activeBookId = prefs?.getString("active_book", "")
        // The ObjectId is compared by its hex string form, so the stored setting must hold the id
        // in that same form.
        if ( bookId.toHexString() == activeBookId ){
            holder.itemView.findViewById<ImageView>(R.id.img_selected_or )
                ?.setImageDrawable(ContextCompat.getDrawable(holder.context!!, R.drawable.ic_check___green))
            holder.itemView.findViewById<ImageView>(R.id.img_selected_or )?.rotation =0f;
            holder.itemView.findViewById<TextView>(R.id.tv_book_name)?.text = name
            // The count is passed as text into the countCustomer format string, so 3 partners are
            // substituted as "3".
            holder.itemView.findViewById<TextView>(R.id.tv_count_customer_of_book)?.text = holder.context?.getString(R.string.countCustomer, partnersCount.toString())
        }else{
            holder?.itemView?.findViewById<ImageView>(R.id.img_selected_or )?.rotation = 90.toFloat()
            holder?.itemView?.findViewById<TextView>(R.id.tv_book_name)?.text = name
            holder?.itemView?.findViewById<TextView>(R.id.tv_count_customer_of_book)?.text = holder?.context?.getString(R.string.countCustomer, partnersCount.toString())

            holder?.itemView?.findViewById<TextView>(R.id.tv_book_name)?.text = name
            holder?.itemView?.findViewById<TextView>(R.id.tv_count_customer_of_book)?.text = holder?.context?.getString(R.string.countCustomer, partnersCount.toString())
            holder?.itemView?.findViewById<ImageView>(R.id.img_selected_or )?.setImageDrawable(ContextCompat.getDrawable(holder.context!!, R.drawable.arriow_blue))
        }
        holder?.let {

            // The currency label is only set when a context is available, because the symbol
            // lookup needs it.
            holder.context?.let {
                // A stored symbol "$" produces "(<b>$</b>)", which shows a bold symbol in
                // parentheses.
                val currencyFormat: String =
                    "(<b>" + SharedPreferencesSettingFile.getCurrncySymbolOfBook(bookId.toHexString(), it) + "</b>)"
                holder.itemView.findViewById<TextView>(R.id.tv_currency)?.setText(
                    Html.fromHtml(currencyFormat, Html.FROM_HTML_MODE_COMPACT),
                    TextView.BufferType.SPANNABLE
                )
            }

        }

    }

    /**
     * Equality compares all three fields, matching the fields that hashCode mixes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookWithPartnersCountItem) return false
        if (bookId != other.bookId) return false
        if (name != other.name) return false
        if (partnersCount != other.partnersCount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = bookId.hashCode()
        // name is nullable, and Kotlin's hashCode on a null reference gives 0, so a null name
        // still hashes.
        result = 31 * result + name.hashCode()
        result = 31 * result + partnersCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "BookWithPartnersCount(bookId=$bookId, name=$name, partnersCount=$partnersCount)"
    }


}
