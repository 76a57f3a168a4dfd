/*
 * Defines a bill record that Room stores in a table indexed on partner, deleted flag and creation
 * time, and that also renders itself as one row of a list. The sign of credit decides everything:
 * getResourceId picks the row layout and bindToHolder fills that layout's views. Both test
 * negative before positive, so the view ids looked up always belong to the layout that was
 * inflated. Clicks are passed to the object handed in as o, which must be a ClickedListener.
 */
package net.galrevo.booking.entities

import android.widget.TextView
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import unnamed.ResourceBinder
import unnamed.BinderViewHolder
import org.bson.types.ObjectId
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelper

@Keep
@Entity(indices = [Index(name = "partnerIdDeletedCreatedAtIndex", value = ["partnerId", "deleted", "createdAt"])])
data class Bill(
    @PrimaryKey @SerializedName("id") val billId: ObjectId,
    val v: ObjectId,
    @SerializedName("partnerID") val partnerId: ObjectId,
    val creator: ObjectId,
    val credit: Long = 0,
    val deleted: Boolean = false,
    val type: String,
    @SerializedName("describe") val description: String?,
    val createdAt: String?,
    val photo: String?,
    val sms: Boolean = false,
    val connectingId: ObjectId? = null,
    var localId: ObjectId? = null
) : ResourceBinder {

    /**
     * The o argument of bindToHolder must implement this; any other value, including null, makes
     * the click cast throw.
     */
    interface ClickedListener {
        fun onClick()
        fun onLongClick()
    }


    /** The row layout of bindToHolder's branch: a negative, a positive or a zero credit. */
    override fun getResourceId(): Int = when {
        // A credit of -500 matches here first and gets the notes layout; 0 falls through both
        // tests to the invoice layout.
        isNegativeAmount(this) -> R.layout.model_report_notes_row
        isPositiveAmount(this) -> R.layout.model_report_bills_row
        else -> R.layout.model_report_invoice_row
    }

    override fun bindToHolder(holder: BinderViewHolder?, o: Any?) {

        // With a null holder every safe call below is skipped and nothing is bound.
        val itemView = holder?.itemView

        if (isNegativeAmount(this)) {
            itemView?.findViewById<TextView>(R.id.notesPriceTV)?.text = CurrencyHelper.getInstance()?.formatAmount(credit)
            itemView?.findViewById<TextView>(R.id.notesCurrencyTV)?.text = CurrencyHelper.getInstance()?.getCurrencySymbol()
            itemView?.findViewById<TextView>(R.id.notesDescribeTV)?.text = description
        } else if (isPositiveAmount(this)) {
            itemView?.findViewById<TextView>(R.id.billsPriceTV)?.text = CurrencyHelper.getInstance()?.formatAmount(credit)
            itemView?.findViewById<TextView>(R.id.billsCurrencyTV)?.text = CurrencyHelper.getInstance()?.getCurrencySymbol()
            itemView?.findViewById<TextView>(R.id.billsDescribeTV)?.text = description
        } else {
            // Zero-credit rows show only the description, with no amount or currency.
            itemView?.findViewById<TextView>(R.id.invoiceDescribeTV)?.text = description
        }

        itemView?.setOnClickListener {
            // A row with a nonzero credit calls onLongClick, and only a zero-credit row calls
            // onClick, though both come from a plain click.
            if (isPositiveAmount(this) || isNegativeAmount(this)) (o as ClickedListener).onLongClick()
            else (o as ClickedListener).onClick()
        }

    }

    companion object {

        const val INVOICE_BILL_TYPE: String = "invoice"

        const val BILL_BILL_TYPE: String = "bill"

        const val NOTE_BILL_TYPE: String = "note"

        const val partnerIdDeletedCreatedAtIndex: String = "partnerIdDeletedCreatedAtIndex"

    }

}

/**
 * Uses strict comparisons, so a zero credit is neither positive nor negative.
 */
fun isPositiveAmount(bill: Bill): Boolean = bill.credit > 0L

fun isNegativeAmount(bill: Bill): Boolean = bill.credit < 0L
