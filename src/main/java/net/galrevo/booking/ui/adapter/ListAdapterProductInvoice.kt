/*
 * Shows the products of an invoice in a RecyclerView, diffing each submitted list with
 * ItemDiffCallback and reporting every committed list to the listener. Each row shows name,
 * features, count with unit and total price in the book currency, and loads the product's first
 * photo on a background coroutine before switching to the main thread to show it through Glide.
 * The row's delete button removes the item from a copy of the current list and resubmits it, so
 * the listener hears of a removal through onRemoveClick and later through onListChanged once the
 * diff is committed. Rows flagged deleted are drawn half transparent.
 */
package net.galrevo.booking.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.addTrailingSpace
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.InvoiceProductItemBinding
import unnamed.ItemDiffCallback
import unnamed.ProductInvoiceItem
import unnamed.ProductInvoiceItemListener
import unnamed.ResultFailure
import unnamed.formatDecimal
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

class ListAdapterProductInvoice(
    itemClickListener: ProductInvoiceItemListener,
    private val editable: Boolean = true
) :
    DiffListAdapter<ProductInvoiceItem, ListAdapterProductInvoice.ItemViewHolder>(
        ItemDiffCallback(23)) {

    private val itemClickListener: ProductInvoiceItemListener? = itemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inf = LayoutInflater.from(parent.context)
        val binding = InvoiceProductItemBinding.inflate(inf, parent)
        return ItemViewHolder(binding)
    }

    /**
     * Runs once a submitted list is committed, including lists submitted by the delete button, and
     * passes the new list to the listener.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<ProductInvoiceItem>,
        currentList: MutableList<ProductInvoiceItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        itemClickListener?.onListChanged(currentList)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }

    inner class ItemViewHolder(val binding: InvoiceProductItemBinding) : RecyclerView.ViewHolder(binding.rootView) {

        val TAG = "ItemViewHolder(ListAdapterProductInvoice)"

        /**
         * Photo coroutine of the item last bound to this holder, kept so the next bind can cancel
         * it.
         */
        private var photoJob: Job? = null

        @SuppressLint("SetTextI18n")
        fun bind(item: ProductInvoiceItem) {
            val view = this.itemView
            binding.apply {
                tvProductName.text = item.name
                tvFeature.text = item.features
                btnDelete.isVisible = editable
                // abs drops the sign for display, so a count of -2 shows as the formatted 2
                // followed by a space and the unit.
                val count = item.count.abs().formatDecimal().addTrailingSpace()
                tvProductCount.text = "$count${item.unit}"


                // The total keeps the sign of count and longValue drops any fraction, e.g.
                // unitPrice 1500 and count 2.5 give 3750, while 1000 and 0.333 give 333.
                val finalPrice = (BigDecimal.valueOf(item.unitPrice).multiply(item.count)).longValue()
                tvPrice.text = ("%s %s").format(
                    Locale.US,
                    CurrencyHelp.toBookCurrencyDelimited(finalPrice),
                    CurrencyHelp.bookCurrencySymbol
                )

                val product = item.product
                // Holders are recycled, so a load still running for the previously bound item is
                // cancelled before it can put that item's photo into this row.
                photoJob?.cancel()
                if (product?.photos?.isNotEmpty() == true) {
                    // The photo lookup runs on Default with ProductPhotoErrorHandler installed, so
                    // anything it throws goes to that handler; only the view update moves to Main.
                    photoJob = CoroutineScope(
                        Dispatchers.Default + ProductPhotoErrorHandler(
                            CoroutineExceptionHandler,
                            this@ItemViewHolder,
                            product
                        )
                    ).launch {
                        val fileResult = PhotoHelpers.getProductPhoto(product.photos.first())
                        withContext(Dispatchers.Main) {
                            loadProductImage(fileResult, view)
                        }
                    }
                } else {
                    // Resource id 0 clears the image so a recycled row does not keep an earlier
                    // product's photo.
                    ivAvatar.setImageResource(0)
                }

                // The item is removed by equality from a copy, because currentList itself is
                // read-only; submitList then diffs the copy against the shown list.
                btnDelete.setOnClickListener { view ->
                    val newList = currentList.toMutableList()
                    newList.remove(item)
                    submitList(newList)
                    itemClickListener?.onRemoveClick(view, item)
                }
                view.setOnClickListener {
                    itemClickListener?.onItemClick(it, item)
                }

                // Set on every bind so a recycled row returns to full opacity when the new item is
                // not deleted.
                setItemTransparency(item.isDeleted)

            }
        }

        private fun setItemTransparency(isDeleted: Boolean) {
            val alpha = if (isDeleted) 0.5f else 1f
            binding.apply {
                tvProductName.alpha = alpha
                ivAvatar.alpha = alpha
                tvPrice.alpha = alpha
                tvProductCount.alpha = alpha
            }
        }

        /**
         * A ResultFailure or a null result clears the avatar; any other result is cast to File,
         * and a value of another type makes the cast throw inside the coroutine, where
         * ProductPhotoErrorHandler receives it.
         */
        private fun loadProductImage(fileResult: Any?, view: View) {
            if (fileResult is ResultFailure) {
                binding.ivAvatar.setImageResource(0)
            } else {
                val file = fileResult as File?
                if (file != null) {
                    // The file is not cached on disk by Glide, and the image is rounded with an 8
                    // pixel radius and then circle cropped.
                    Glide.with(view.context)
                        .load(file)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(RoundedCorners(8))
                        .circleCrop()
                        .into(binding.ivAvatar)
                    // Clears any tint from the layout so the photo shows in its own colours.
                    binding.ivAvatar.imageTintList = null
                } else {
                    binding.ivAvatar.setImageResource(0)
                }
            }
        }
    }

}
