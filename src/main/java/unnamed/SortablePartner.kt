/*
 * Holds one partner's book entry and binds it into a list row. The row shows the name, a balance
 * coloured by its sign and the active book's currency symbol. It also shows either a settled text
 * or a label chosen by hasRedBalance, and then the row slides in. A null holder or item view makes
 * binding do nothing.
 */
package unnamed

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.hasRedBalance
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId as EntityId

/**
 * bookId uses JSON key bookID; balance is marked unexposed to Gson both ways.
 * Balance is signed: positive shows green, negative red and zero shows as settled.
 */
data class SortablePartner(
    val partnerId: EntityId,
    val observerId: EntityId?,
    val deleted: Boolean = false,
    val partnerBookDeleted: Boolean = false,
    @Expose(deserialize = false, serialize = false)
    val balance: Long = 0,
    val name: String?,
    @SerializedName("bookID")
    val bookId: EntityId,
    val phone: String?,
    val isRegistered: Boolean = false,
    val updatedAt: String?,
    val bookName: String?,
    val nationalCode: String?,
    val postalCode: String?,
    val address: String?
) : ResourceBinder {
    override fun getResourceId(): Int = R.layout.new_book_list_row

    override fun bindToHolder(holder: BinderViewHolder?, payload: Any?) {
        holder?.itemView?.run {
            val context = context
            // The row layout must contain both of these ids, because the views are used below
            // without null checks.
            val tvBookBalanceCurrency = findViewById<TextView>(R.id.tv_deposit_balance_currency)
            val tvBookBalanceValue =
                findViewById<TextView>(R.id.tv_book_balance_value)
            findViewById<TextView>(R.id.tv_book_row_partner_full_name)?.text = this@SortablePartner.name
            // Example: a balance of 1500 turns green, -1500 turns red and 0 turns neutral.
            // Together, the three branches cover every Long value.
            if (this@SortablePartner.balance > 0) {
                tvBookBalanceValue.setTextColor(context.resources.getColor(R.color.green_700, context.theme))
                tvBookBalanceCurrency.setTextColor(context.resources.getColor(R.color.green_700, context.theme))
            } else if (this@SortablePartner.balance < 0) {
                tvBookBalanceValue.setTextColor(context.resources.getColor(R.color.red_700, context.theme))
                tvBookBalanceCurrency.setTextColor(context.resources.getColor(R.color.red_700, context.theme))
            } else if (this@SortablePartner.balance == 0L) {
                tvBookBalanceValue.setTextColor(context.resources.getColor(R.color.neutral_700, context.theme))
                tvBookBalanceCurrency.setTextColor(context.resources.getColor(R.color.neutral_700, context.theme))
            }

            // The symbol comes from the active book saved in shared preferences, not from this
            // partner's bookId.
            tvBookBalanceCurrency.text =
                SharedPreferencesSettingFile.getCurrncySymbolOfBook(
                    SharedPreferencesSettingFile.getActiveBookFromSharePreference(context).toString(),
                    context
                )

            // A zero balance shows the settled text and hides both the currency and the
            // get-or-give label. Any other balance shows the delimited amount and makes both of
            // them visible.
            if (this@SortablePartner.balance ==0L) {
                tvBookBalanceValue.text = context.getString(R.string.settled)
                tvBookBalanceCurrency.visibility = View.GONE
                findViewById<TextView?>(R.id.tv_should_get_or_give)?.visibility = View.GONE
            } else {
                tvBookBalanceValue.text =
                    CurrencyHelp.toBookCurrencyDelimited(this@SortablePartner.balance)
                // The label depends on hasRedBalance, not directly on the sign tested above for
                // the colour.
                if (this@SortablePartner.hasRedBalance()) {
                    findViewById<TextView?>(R.id.tv_should_get_or_give)?.text =
                        context.getString(R.string.i_indept)
                    tvBookBalanceCurrency.visibility = View.VISIBLE
                    findViewById<TextView?>(R.id.tv_should_get_or_give)?.visibility =
                        View.VISIBLE
                } else {
                    findViewById<TextView?>(R.id.tv_should_get_or_give)?.text = context.getString(R.string.i_owe)
                    tvBookBalanceCurrency.visibility = View.VISIBLE
                    findViewById<TextView?>(R.id.tv_should_get_or_give)?.visibility =
                        View.VISIBLE
                }
            }
            // The payload is ignored, so the slide-in animation restarts on every bind, including
            // partial rebinds.
            val typeFaceAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            startAnimation(typeFaceAnimation)
        }

    }
}
