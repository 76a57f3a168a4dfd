/*
 * Shows invoice line items in a RecyclerView backed by a diffing ListAdapter. Each row shows the
 * product name, the unit price with its unit, and the total (quantity × unit price) in the book
 * currency. The product photo is fetched through the listener on a background coroutine and then
 * drawn on the main thread by loadInvoiceItemAvatar. The delete button submits a copy of the list
 * without the item and reports the remaining items. A row click reaches the controller by casting
 * the listener, which either opens the editor or prompts that the product is deleted. The editable
 * flag decides whether rows show the delete button and how dividers appear.
 */
package net.galrevo.booking.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.math.BigDecimal
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.addTrailingSpace
import unnamed.AppHelpers
import unnamed.BuilderUtils
import unnamed.InvoiceItemModel
import unnamed.InvoiceItemsController
import unnamed.InvoiceProductItemBinding
import unnamed.ItemDiffCallback3
import unnamed.Product3
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/**
 * editable defaults to true. When it is false, delete buttons are hidden and the last row has no
 * divider.
 */
class ListAdapterInvoiceItems(
    private val itemClickListener: InvoiceItemClickListener,
    private val editable:Boolean = true
) :
    DiffListAdapter<InvoiceItemModel, ListAdapterInvoiceItems.ItemViewHolder>(ItemDiffCallback3(22) as DiffUtil.ItemCallback<InvoiceItemModel>) {
    /** What the list tells its owner: list changes, removals, and the product photos it needs. */
    interface InvoiceItemClickListener {
        fun onListChanged(items: List<InvoiceItemModel?>)
        fun onItemRemoved(items: List<InvoiceItemModel>)
        /**
         * Called from a background coroutine during bind. A file in the result draws the avatar,
         * while a failure or null clears it.
         */
        suspend fun loadProductPhoto(product: Product3): Result<File?>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = InvoiceProductItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCurrentListChanged(
        previousList: List<InvoiceItemModel?>,
        currentList: List<InvoiceItemModel?>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // The listener receives every committed list, including the one that follows removeItem.
        itemClickListener.onListChanged(currentList)
    }

    /**
     * Copies the list because currentList is read-only. remove drops only the first equal item,
     * and an item that is not found leaves the list unchanged but it is still resubmitted. The
     * copy is returned at once, before the asynchronous diff commits it.
     */
    fun removeItem(item: InvoiceItemModel): List<InvoiceItemModel> {
        val items = currentList.toMutableList()
        items.remove(item)
        submitList(items)
        return items
    }

    inner class ItemViewHolder(val binding: InvoiceProductItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
        private val TAG = "ItemViewHolder(ListAdapterInvoiceItems)"
        /**
         * The photo load in flight for this row. Each rebind cancels it, so a load for the
         * previous item stops before it reaches the avatar.
         */
        private var photoJob: Job? = null

        fun bind(item: InvoiceItemModel) {
            val rawPriceInSh: BigDecimal = BigDecimal.valueOf(item.unitPrice)
            val product = item.product

            // ✅ Check if product exists and if it's been marked deleted
            val isProductMissing = product == null
            // Missing and deleted are handled differently: a null product falls back to the
            // invoice item's own name and unit, while a deleted product keeps its own data but is
            // dimmed and labelled.
            val isProductDeleted = product?.deleted == true

            // 🔍 Dim the row when the product is deleted
            setItemTransparency(isProductDeleted)

            // ✅ Product Name
            if (isProductMissing) {
                // fallback name from invoice
                binding.tvProductName.text = item.name
            } else {
                val displayName = if (product?.deleted == true) {
                    // A deleted product's name gets a fixed suffix label.
                    BuilderUtils.concatTwo(product?.name, "(بایگانی شده)")
                } else {
                    product?.name
                }
                binding.tvProductName.text = displayName
            }

            // ✅ Price + Unit formatting
            val formattedPrice = AppHelpers.formatDecimal(rawPriceInSh)
            // The unit comes from the same source as the name: the invoice item when there is no
            // product, otherwise the product.
            val unit = if (isProductMissing) item.unit else product?.unit
            val priceWithUnit = BuilderUtils.concatTwo(formattedPrice.addTrailingSpace(), unit)
            binding.tvProductCount.text = priceWithUnit

            // ✅ Total price
            val totalPriceInSh: BigDecimal =
                item.quantity.multiply(rawPriceInSh)
            // The total is quantity × unit price, for example 3 × 2500 = 7500. toLong drops any
            // fraction, so 2.5 × 1001 = 2502.5 is shown as 2502.
            binding.tvPrice.text = buildString {
                CurrencyHelp.toBookCurrencyDelimited(totalPriceInSh.toLong()).let {
                    append(it)
                    append(" ")
                    append(CurrencyHelp.bookCurrencySymbol)
                }
            }

            // ✅ Image load
            photoJob?.cancel()
            photoJob = null
            val photos = product?.photo
            // The load starts only for an existing product that has a non-empty photo list;
            // otherwise the avatar is cleared right away.
            if (product != null && photos?.isNotEmpty() == true) {
                val handler = CoroutineExceptionHandler { _, exception ->
                    exception.printStackTrace()
                }
                // The coroutine runs on Default in its own scope and is not tied to the view, so
                // only photoJob can stop it. The handler prints any exception instead of letting
                // it crash the app.
                photoJob = CoroutineScope(Dispatchers.Default + handler).launch {
                    val fileResult = itemClickListener.loadProductPhoto(product)
                    // View changes must happen on the main thread, so the result is passed back
                    // there.
                    withContext(Dispatchers.Main) {
                        loadInvoiceItemAvatar(fileResult, this@ItemViewHolder, itemView)
                    }
                }
            } else {
                binding.ivAvatar.setImageResource(0)
            }

            // ✅ Delete button logic
            binding.btnDelete.setOnClickListener {
                // Removes the item captured at bind time, then gives the remaining list to the
                // listener.
                val items = removeItem(item)
                itemClickListener.onItemRemoved(items)
            }

            // ✅ Handle click on item for editing
            itemView.setOnClickListener {
                // The position is read at click time, so it reflects any moves since the bind.
                // During a pending layout change it can be NO_POSITION.
                val position = absoluteAdapterPosition
                // The listener must be an InvoiceItemsController; any other listener throws
                // ClassCastException on the first click.
                val controller = itemClickListener as InvoiceItemsController

                // Missing product → edit the invoice item directly
                if (product == null) {
                    controller.view.openInvoiceItemEditor(
                        item,
                        position,
                    )
                    return@setOnClickListener
                }

                // A deleted product is not opened for editing; the view is asked to show a prompt
                // instead.
                if (product.deleted) {
                    controller.view.promptProductIsDeleted(item)
                } else {
                    controller.view.openInvoiceItemEditor(
                        item,
                        position,
                    )
                }
            }

            // ✅ Delete button only when editable; divider hidden under the last row otherwise
            binding.btnDelete.visibility = if (this@ListAdapterInvoiceItems.editable) View.VISIBLE else View.GONE
            if (editable){
                binding.divider.visibility = View.VISIBLE
            }else{
                // When not editable, only the last row hides its divider, so with 4 items position
                // 3 hides it. The position is read at bind time.
                val lastIndex = currentList.size -1
                binding.divider.visibility = if (absoluteAdapterPosition == lastIndex) View.GONE else View.VISIBLE
            }
        }

        /**
         * Dim or reset item when deleted.
         */
        private fun setItemTransparency(isDeleted: Boolean) {
            // Deleted products are drawn at 30% opacity. Other items are reset to full opacity, so
            // a reused row does not stay dimmed.
            val alpha = if (isDeleted) 0.3f else 1.0f
            binding.tvProductName.alpha = alpha
            binding.ivAvatar.alpha = alpha
            binding.tvPrice.alpha = alpha
            binding.tvProductCount.alpha = alpha
        }
    }
}
