/*
 * Shows partner rows in a RecyclerView, with list diffing done by the base ListAdapter.
 * onCreateViewHolder inflates the row and builds its binding by hand, checking each required child
 * view. onBindViewHolder fills in the name, an optional book label, a balance coloured by its
 * sign, the book's currency symbol, the direction text, the registered badge and the click
 * handler. The adapter-wide isSearchAllBooksEnabled flag is read by every bind. Each holder owns a
 * Job that is replaced on every bind and cancelled on recycle, and every committed list is passed
 * on to the listener.
 */
package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.Job
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.hasRedBalance
import net.galrevo.booking.utilModule.general.visibleIf
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.BookListListener
import unnamed.BookListRowBinding
import unnamed.BookRowViewHolder
import unnamed.SortablePartnerDiffCallback
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter
import unnamed.SortablePartner as SortablePartnerItem

class ListAdapterBooks(
    val itemListener: BookListListener,
) : DiffListAdapter<SortablePartnerItem, BookRowViewHolder>(SortablePartnerDiffCallback()) {

    val TAG = "ListAdapterBooks"

    /**
     * Controls whether rows show their book name. Setting the same value again does nothing, while
     * a real change rebinds all rows because each bind reads this flag.
     */
    var isSearchAllBooksEnabled: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Looks up the required children one at a time and sets id before each lookup. When one is
     * missing, id still holds that view's id for the exception message. For example, if
     * tv_book_name_label is absent, the first three lookups succeed and the exception names
     * tv_book_name_label.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookRowViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_book_list_row, parent, false)
        var id = R.id.ivBookRowPartnerRegistered
        val ivPartnerRegistered = ViewBindings.findChildViewById(view, id) as ImageView?
        if (ivPartnerRegistered != null) {
            id = R.id.ivBookRowProfilePicture
            val ivProfilePicture = ViewBindings.findChildViewById(view, id) as ImageView?
            if (ivProfilePicture != null) {
                id = R.id.tv_book_balance_value
                val tvBalanceValue = ViewBindings.findChildViewById(view, id) as TextView?
                if (tvBalanceValue != null) {
                    id = R.id.tv_book_name_label
                    val tvBookNameLabel = ViewBindings.findChildViewById(view, id) as TextView?
                    if (tvBookNameLabel != null) {
                        id = R.id.tv_book_row_partner_full_name
                        val tvPartnerFullName = ViewBindings.findChildViewById(view, id) as TextView?
                        if (tvPartnerFullName != null) {
                            id = R.id.tv_deposit_balance_currency
                            val tvCurrencySymbol = ViewBindings.findChildViewById(view, id) as TextView?
                            if (tvCurrencySymbol != null) {
                                id = R.id.tv_should_get_or_give
                                val tvShouldGetOrGive = ViewBindings.findChildViewById(view, id) as TextView?
                                if (tvShouldGetOrGive != null) {
                                    // The cast requires the row layout's root to be a
                                    // ConstraintLayout; any other root throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    val binding = BookListRowBinding()
                                    binding.root = root
                                    binding.partnerRegistered = ivPartnerRegistered
                                    binding.profilePicture = ivProfilePicture
                                    binding.balanceValue = tvBalanceValue
                                    binding.bookNameLabel = tvBookNameLabel
                                    binding.partnerFullName = tvPartnerFullName
                                    binding.currencySymbol = tvCurrencySymbol
                                    binding.shouldGetOrGive = tvShouldGetOrGive
                                    // The holder keeps this adapter, and bind reads the search
                                    // flag and the listener through it.
                                    return BookRowViewHolder(this@ListAdapterBooks, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // No holder is created when any required view is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(holder: BookRowViewHolder, position: Int) {
        val item = getItem(position) ?: return
        val isPartnerRegistered = item.isRegistered
        val itemView = holder.itemView
        val adapter = holder.adapter
        // Drop any work still running for the previous item of this row
        holder.coroutineScope.cancel()
        // A cancelled Job cannot start new children, so the row gets a fresh one.
        holder.coroutineScope = Job()
        val binding = holder.binding
        // These casts hold because onCreateViewHolder stored each field from a lookup that was
        // already null-checked and typed.
        val tvPartnerFullName = binding.partnerFullName as TextView
        val tvBalanceValue = binding.balanceValue as TextView
        val tvBookNameLabel = binding.bookNameLabel as TextView
        val tvShouldGetOrGive = binding.shouldGetOrGive as TextView
        val tvCurrencySymbol = binding.currencySymbol as TextView
        tvPartnerFullName.text = item.name
        // The book label is visible only while the flag is on; otherwise it is GONE and takes no
        // space in the row.
        if (adapter.isSearchAllBooksEnabled) {
            tvBookNameLabel.visibility = View.VISIBLE
            tvBookNameLabel.text = item.bookName.toString()
        } else {
            tvBookNameLabel.visibility = View.GONE
        }
        val balance = item.balance
        val context = holder.context
        // Colour follows the balance sign: 1500 is green, -1500 is red and 0 is neutral. The
        // amount and the symbol always get the same colour.
        if (balance > 0L) {
            tvBalanceValue.setTextColor(context.resources.getColor(R.color.green_700, context.theme))
            tvCurrencySymbol.setTextColor(context.resources.getColor(R.color.green_700, context.theme))
        } else if (balance < 0L) {
            tvBalanceValue.setTextColor(context.resources.getColor(R.color.red_700, context.theme))
            tvCurrencySymbol.setTextColor(context.resources.getColor(R.color.red_700, context.theme))
        } else {
            tvBalanceValue.setTextColor(context.resources.getColor(R.color.neutral_700, context.theme))
            tvCurrencySymbol.setTextColor(context.resources.getColor(R.color.neutral_700, context.theme))
        }
        // The symbol is looked up separately for each book, keyed by the book id as a string.
        tvCurrencySymbol.text = SharedPreferencesSettingFile.getCurrncySymbolOfBook(item.bookId.toString())
        // A zero balance shows the settled text instead of an amount and hides the symbol. The
        // direction text is emptied, but its visibility stays as an earlier bind left it.
        if (item.balance == 0L) {
            tvBalanceValue.text = itemView.context.getString(R.string.settled)
            tvCurrencySymbol.visibility = View.GONE
            tvShouldGetOrGive.text = ""
        } else {
            // A nonzero balance is formatted with delimiters in that book's currency, and
            // hasRedBalance picks which of the two direction strings appears.
            tvBalanceValue.text = CurrencyHelp.toBookCurrencyDelimited(item.balance, item.bookId.toString())
            if (item.hasRedBalance()) {
                tvShouldGetOrGive.text = itemView.context.getString(R.string.i_indept)
                tvCurrencySymbol.visibility = View.VISIBLE
                tvShouldGetOrGive.visibility = View.VISIBLE
            } else {
                tvShouldGetOrGive.text = itemView.context.getString(R.string.i_owe)
                tvCurrencySymbol.visibility = View.VISIBLE
                tvShouldGetOrGive.visibility = View.VISIBLE
            }
        }
        (binding.partnerRegistered as ImageView).visibleIf(isPartnerRegistered)
        // The lambda captures this bind's item, so a reused row reports the item it currently
        // shows, along with its partner id.
        itemView.setOnClickListener { adapter.itemListener.onPartnerClick(item.partnerId, item) }
        // The partner rows carry no avatar, so every row shows the placeholder.
        (binding.profilePicture as ImageView).setImageResource(R.drawable.ic_profile_primary)
    }

    /**
     * Runs after the differ commits a new list. It rebinds every row and then gives the committed
     * list to the listener.
     */
    override fun onCurrentListChanged(
        previousList: List<SortablePartnerItem>,
        currentList: List<SortablePartnerItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        notifyDataSetChanged()
        itemListener.onListChanged(currentList)
    }

    override fun onViewRecycled(holder: BookRowViewHolder) {
        super.onViewRecycled(holder)
        // The row's pending work stops once it goes back to the pool.
        holder.coroutineScope.cancel()
    }
}
