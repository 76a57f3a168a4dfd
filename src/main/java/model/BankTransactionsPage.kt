package model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

/** One bank account's transactions report the backend returns (POST /reports/accounts/{id}/transactions). */
data class BankTransactionsPage(
    @SerializedName("items")
    val bankTransactions: List<BankTransaction>?
)

/** A transaction's row in the report: its amount (deposit when positive), its party or description. */
data class BankTransaction(
    val id: String?,
    @SerializedName("credit")
    val amount: Long,
    val party: Party?,
    @SerializedName("describe")
    val description: String?
) {
    data class Party(val mid: Mid?)
    data class Mid(val cName: String?)

    object Diff : DiffUtil.ItemCallback<BankTransaction>() {
        override fun areItemsTheSame(oldItem: BankTransaction, newItem: BankTransaction) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: BankTransaction, newItem: BankTransaction) = oldItem == newItem
    }
}
