/*
 * Holds one bank-account transaction that is stored as a Room row and read or written as JSON
 * through Gson. Each column name carries a "transaction" prefix, while the JSON keys keep the
 * short field names. The same object also binds itself to a list row, where it shows its payment
 * type title and the credit amount followed by a smaller label.
 */
package net.galrevo.booking.entities

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import unnamed.ResourceBinder
import unnamed.BinderViewHolder
import com.microsoft.clarity.fj.m4
import org.bson.types.ObjectId
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.bankAccount.AddBankTransactionViewModel.Companion.PaymentType
import net.galrevo.booking.utilModule.general.StringUtils

/**
 * The composite index lists the connecting id first and then the bank id, so it serves lookups on
 * the connecting id alone or on both ids together; it is not declared unique.
 */
@Entity(
    indices = [
        Index(
            name = BankTransaction.connectingIdBankIdIndex,
            value = ["transactionConnectingId", "transactionBankId"],
        )
    ]
)
data class BankTransaction(
    @PrimaryKey
    @ColumnInfo(name = "transactionId")
    @SerializedName("id")
    val id: ObjectId,
    @ColumnInfo(name = "transactionV")
    @SerializedName("v")
    val v: ObjectId,
    @ColumnInfo(name = "transactionDeleted")
    @SerializedName("deleted")
    val deleted: Boolean,
    @ColumnInfo(name = "transactionCreator")
    @SerializedName("creator")
    val creator: ObjectId,
    @ColumnInfo(name = "transactionCreatedAt")
    @SerializedName("createdAt")
    val createdAt: String,


    @ColumnInfo(name = "transactionDescription")
    @SerializedName("describe")
    val description: String?,
    @ColumnInfo(name = "transactionType")
    @SerializedName("paymentType")
    val type: PaymentType,
    @ColumnInfo(name = "transactionBankId")
    @SerializedName("accountId")
    val bankId: ObjectId,
    @ColumnInfo(name = "transactionCredit")
    @SerializedName("credit")
    val credit: Long,
    @ColumnInfo(name = "transactionPhoto")
    @SerializedName("photo")
    val photo: String?,
    @ColumnInfo(name = "transactionConnectingId")
    @SerializedName("connectingId")
    val connectingId: ObjectId?,
    @ColumnInfo(name = "transactionLocalId")
    @SerializedName("localId")
    val localId: ObjectId,
) : ResourceBinder {

    /**
     * The index name is a constant so the entity annotation and other code can refer to the same
     * name.
     */
    companion object {
        const val connectingIdBankIdIndex = "connectingIdBankIdIndex"
    }

    /**
     * A null holder fails at once on the non-null assertion.
     */
    override fun bindToHolder(holder: BinderViewHolder?, payload: Any?) {
        val binding = m4.a(holder!!.itemView)
        val builder = SpannableStringBuilder()

        type.title.let {
            binding.e.text = it
            with(StringUtils) {
                builder.append(credit.separateDecimally())
                // The span starts just after the formatted amount, so only the currency word and
                // the type title are drawn at half size. For example, if the amount takes 9
                // characters, the span covers index 9 to the end.
                val end = builder.length
                builder.append(" ریال ").append(type.title)
                val span = RelativeSizeSpan(0.5F)
                builder.setSpan(span, end, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.f.text = builder
            }
        }
    }

    override fun getResourceId(): Int = R.layout.row_bank_transaction
}
