package invoicebinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listadapter.ProductItemsAdapter
import models.InvoiceItemInput
import net.galrevo.booking.ui.onboarding.fragment.ObInvoiceItemsFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import unnamed.InvoiceProductItemBinding
import unnamed.formatDecimal
import unnamed.formatLong

/**
 * A typed row of the onboarding invoice (layout_invoice_product_list_item): name, amount with its
 * unit, unit price and row total in tomans; the delete button takes the row off the screen's list.
 */
class NewProductItemBinder(private val fragment: ObInvoiceItemsFragment) : ProductItemsAdapter.ItemBinder<InvoiceItemInput> {
    class Holder(val binding: InvoiceProductItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun create(parent: ViewGroup): RecyclerView.ViewHolder =
        Holder(InvoiceProductItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun bind(holder: RecyclerView.ViewHolder, item: InvoiceItemInput) {
        val binding = (holder as Holder).binding
        binding.tvProductName.text = item.name
        binding.tvProductCount.text = "${item.amount.formatDecimal()} ${item.unit}"
        binding.tvProductPrice.text = "فی ${(item.unitPrice / 10).formatLong()} ${CurrencyHelp.CURRENCY_TOMAN}"
        // The total is cut to whole rials before the toman division, as the screen's sum is.
        binding.tvTotalPrice.text = "${(item.amount.multiply(item.unitPrice.toBigDecimal()).toLong() / 10).formatLong()} ${CurrencyHelp.CURRENCY_TOMAN}"
        binding.discountGroup.visibility = View.GONE
        binding.btnDelete.setOnClickListener { fragment.deleteNewProductItem(fragment.adapter, item) }
    }
}
