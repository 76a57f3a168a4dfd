/*
 * Declares a view holder nested in AdapterPagingBankTransaction that keeps a
 * BankTransactionPagingAdapter and a BankTransactionItemBinding, and offers bind for a
 * TransactionWithBillPartnerNameBookName row.
 */
package net.galrevo.booking.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import unnamed.BankTransactionItemBinding
import unnamed.BankTransactionPagingAdapter
import unnamed.TransactionWithBillPartnerNameBookName

class AdapterPagingBankTransaction {
    // Never usable: construction and binding always throw
    class BankTransactionViewHolder(val adapter: BankTransactionPagingAdapter, private val binding: BankTransactionItemBinding) :
        RecyclerView.ViewHolder(throw NullPointerException()) {
        fun bind(item: TransactionWithBillPartnerNameBookName) {
            throw NullPointerException()
        }
    }
}
