/*
 * Binds paged ProductForProductAdapter items into product rows and passes row clicks to the
 * PaymentGateway. onBindViewHolder hands each loaded item to the inner ProductItemViewHolder. Its
 * bind resets every view it touches, so a recycled row keeps nothing from its previous product.
 * Each holder keeps at most one photo Job: it cancels that Job before it launches a new
 * PagingProductPhotoLoader on Dispatchers.IO. The holder is an inner class, so it can reach the
 * outer adapter and its itemListener.
 */
package net.galrevo.booking.ui.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.replaceNewLineWithSpace
import net.galrevo.booking.utilModule.general.visible

import unnamed.ProductPagingDiffCallback
import unnamed.PaymentGateway
import unnamed.ProductForProductAdapter
import unnamed.ProductItemBinding
import androidx.paging.PagingDataAdapter
import unnamed.formatDecimal

class AdapterPagingProducts(val itemListener: PaymentGateway) :
    PagingDataAdapter<ProductForProductAdapter, AdapterPagingProducts.ProductItemViewHolder>(
        DIFF_UTIL
    ) {
    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        // Positions that are not loaded give null and are skipped.
        getItem(position)?.let {
            holder.apply {
                bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductItemViewHolder =
        ProductItemViewHolder(
            ProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class ProductItemViewHolder(val binding: ProductItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        // Holds the photo load started by the last bind, so the next bind can cancel it.
        private var photoJob: Job? = null

        fun bind(productParam: ProductForProductAdapter) {
            productParam.apply {
                val stockNumber: BigDecimal = this.stockNumber
                val itemHolder: ProductItemViewHolder = this@ProductItemViewHolder
                val pagingAdapter: AdapterPagingProducts = this@AdapterPagingProducts
                product.let { it ->
                    itemHolder.apply {
                        val invalidCacheException =
                            CoroutineExceptionHandler { _: CoroutineContext, exception: Throwable -> exception.printStackTrace() }
                        // This is true only when photo is non-null and has at least one element;
                        // it is false when photo is empty and null when photo is null, and only
                        // true starts a load.
                        val hasPhoto: Boolean? = (product.photo?.none())?.not()

                        binding.name.text =
                            it.name.replaceNewLineWithSpace()


                        // The end drawable is cleared explicitly, because a recycled view would
                        // otherwise keep the catalog icon from an earlier product.
                        if (!it.showInCatalog) {
                            binding.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        } else {
                            binding.name.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.icon_show_in_catalog,
                                0
                            )
                        }



                        // A null category hides the view and also clears its text.
                        it.category?.let {
                            binding.category.visible()
                            binding.category.text = it
                        } ?: run {
                            binding.category.gone()
                            binding.category.text = ""

                        }


                        // Cancelling first stops the previous product's load for this holder;
                        // coroutine cancellation takes effect only at the loader's suspension
                        // points.
                        photoJob?.cancel()
                        if (hasPhoto == true) {
                            // Each load runs in its own scope on Dispatchers.IO with the handler
                            // above, and the loader gets the adapter, the product, the holder and
                            // the view.
                            photoJob = CoroutineScope(Dispatchers.IO + invalidCacheException).launch {
                                val loader = PagingProductPhotoLoader(pagingAdapter, productParam, itemHolder, itemView)
                                loader.load()

                            }
                        } else {
                            binding.image.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.ic_no_photo_with_padding
                                )
                            )
                        }

                        binding.stock.text =
                            "\u200C" + "موجودی " +
                                    stockNumber.formatDecimal().addTrailingSpace() + it.unit


                        // A minus sign in the decimal string selects the shortage text. For -3,
                        // the builder appends a zero-width non-joiner, the formatted absolute
                        // value 3, the unit and the fixed suffix.
                        if (stockNumber.toString()
                                .contains("-")
                        ) {
                            binding.stock.text =
                                SpannableStringBuilder().apply {
                                    val color =
                                        App.getInstance().resources.getColor(R.color.red_600)
                                    val span =
                                        ForegroundColorSpan(color)
                                    // index is 0 because the builder is still empty, while
                                    // this.length in setSpan is read after the appends, so the red
                                    // span covers the whole text.
                                    val index =
                                        this.length
                                    this.append("\u200C")
                                        .append(stockNumber.abs().formatDecimal())
                                        .append(" ")
                                        .append(it.unit)
                                        .append(" " + "کسری دارید")
                                        .setSpan(
                                            span,
                                            index,
                                            this.length,
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                        )
                                }
                        } else if (stockNumber.compareTo(BigDecimal.ZERO) == 0) {
                            // compareTo ignores scale, so 0.00 reaches this branch too, where
                            // equals with BigDecimal.ZERO would not.
                            binding.stock.text = "فاقد موجودی"
                        } else {
                            // Positive stock shows the formatted value and the unit with no color
                            // span.
                            binding.stock.text = SpannableStringBuilder().append("\u200C")
                                .append(stockNumber.abs().formatDecimal() + " " + it.unit)

                        }


                        binding.description.text =
                            it.desc.replaceNewLineWithSpace()

                        itemView.setOnClickListener {
                            pagingAdapter.itemListener.setListener(productParam)
                        }


                    }
                }
            }
        }
    }

    companion object {
        /**
         * The cast checks only that the object is a DiffUtil.ItemCallback, because the type
         * argument is erased at runtime.
         */
        private val DIFF_UTIL =
            ProductPagingDiffCallback() as DiffUtil.ItemCallback<ProductForProductAdapter>
    }
}
