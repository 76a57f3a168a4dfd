package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.afterTextChaged
import unnamed.AttachmentListener
import unnamed.CatalogListItem
import unnamed.CatalogProduct
import unnamed.CatalogProductItem
import unnamed.ModelCatalogListItemBinding

/**
 * The seller catalog's product rows (FragmentCatalog): name, price, photo, and for a buyer the
 * order amount and bookmark. Filters always start from the whole list.
 */
class AdapterCatalogProducts(val itemListener: AttachmentListener?) :
    RecyclerView.Adapter<AdapterCatalogProducts.ItemViewHolder>() {

    private var items = mutableListOf<CatalogListItem>()
    private var shown: List<CatalogListItem> = items
    private var isOwner = false

    class ItemViewHolder(val binding: ModelCatalogListItemBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        var photoJob: Job? = null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTheOwner(isOwner: Boolean) {
        this.isOwner = isOwner
        notifyDataSetChanged()
    }

    fun setList(context: Context, list: List<CatalogListItem>) {
        items = list.toMutableList()
        show(items)
    }

    /** A null category shows every item. */
    fun filterByCategory(category: String?, caller: String) {
        show(items.filter { category == null || (it as CatalogProductItem).product.category == category })
    }

    fun filterByText(text: String, caller: String) {
        show(items.filter { (it as CatalogProductItem).product.name.contains(text.trim(), ignoreCase = true) })
    }

    /** The products the buyer entered an amount for. */
    fun getList(): List<CatalogProduct> =
        items.map { (it as CatalogProductItem).product }
            .filter { (it.orderAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO }

    @SuppressLint("NotifyDataSetChanged")
    private fun show(list: List<CatalogListItem>) {
        shown = list
        notifyDataSetChanged()
        itemListener?.onListChange(list)
    }

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(
            ModelCatalogListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            parent.context
        )
        // One watcher a row, for whichever product the row shows now.
        holder.binding.edtOrderAmount.afterTextChaged { text ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                setOrderAmount((shown[position] as CatalogProductItem).product, text.toBigDecimalOrNull())
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val product = (shown[position] as CatalogProductItem).product
        with(holder.binding) {
            tvProductName.text = product.name
            tvProductPrice.text = product.sellUnitPrice?.let { "${CurrencyHelp.toTomanDelimited(it)} / ${product.unit}" }
                ?: product.unit
            root.setOnClickListener { itemListener?.onItemClick(currentProduct(product)) }

            edtOrderAmount.isVisible = !isOwner
            cbBookmark.isVisible = !isOwner
            edtOrderAmount.setText(product.orderAmount?.toPlainString().orEmpty())
            edtOrderAmount.setOnClickListener { itemListener?.onInputClick(holder.bindingAdapterPosition, edtOrderAmount) }
            edtOrderAmount.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) itemListener?.closeKeyboard(holder.bindingAdapterPosition)
                false
            }

            cbBookmark.setOnCheckedChangeListener(null)
            cbBookmark.isChecked = product.bookmarked
            cbBookmark.setOnCheckedChangeListener { box, checked ->
                CoroutineScope(Dispatchers.IO).launch {
                    val marked = itemListener?.onBookMarkClick(product, checked) ?: !checked
                    withContext(Dispatchers.Main) {
                        replace(product) { it.copy(bookmarked = marked) }
                        val pos = holder.bindingAdapterPosition
                        val stillShown = (shown.getOrNull(pos) as? CatalogProductItem)?.product?.id == product.id
                        if (pos != RecyclerView.NO_POSITION && stillShown && box.isChecked != marked) box.isChecked = marked
                    }
                }
            }
        }
        holder.photoJob?.cancel()
        if (!product.photo.isNullOrEmpty()) {
            holder.photoJob = CoroutineScope(Dispatchers.IO).launch {
                CatalogProductPhotoLoader(this@AdapterCatalogProducts, product, holder).load()
            }
        } else {
            holder.binding.productImage.setImageResource(net.galrevo.booking.R.drawable.ic_no_photo_with_padding)
        }
    }

    private fun currentProduct(product: CatalogProduct): CatalogProduct =
        items.map { (it as CatalogProductItem).product }.firstOrNull { it.id == product.id } ?: product

    private fun setOrderAmount(product: CatalogProduct, amount: BigDecimal?) {
        replace(product) { it.copy(orderAmount = amount) }
    }

    /** Updates the product in the whole list (by id) without redrawing its row. */
    private fun replace(product: CatalogProduct, change: (CatalogProduct) -> CatalogProduct) {
        val index = items.indexOfFirst { (it as CatalogProductItem).product.id == product.id }
        if (index >= 0) {
            val updated = CatalogProductItem(change((items[index] as CatalogProductItem).product))
            items[index] = updated
            shown = shown.map { if ((it as CatalogProductItem).product.id == product.id) updated else it }
        }
    }
}
