/*
 * Shows products in a RecyclerView, diffing submitted lists by product id and content. Each row
 * binds the product's name, its description, a stock line whose style depends on the sign of the
 * stock, and either a placeholder or a photo. The photo is resolved on an IO coroutine and applied
 * on the main thread only if the row still holds the same product, which is tracked through
 * boundProduct. Clicks and every committed list change are reported through ProductListener.
 */
package net.galrevo.booking.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.microsoft.clarity.fj.o4

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.galrevo.booking.App
import net.galrevo.booking.R as InR
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.utilModule.ApiGenerator
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.addTrailingSpace
import net.galrevo.booking.utilModule.vo.AppRepository

/**
 * The listener receives row clicks and every list committed after a submitList call.
 */
class ListAdapterProducts(
    private val listener: ProductListener
) : ListAdapter<ProductForProductAdapter, ListAdapterProducts.ItemViewholder>(
    ProductDiffCallback()
) {

    interface ProductListener {
        fun onProductClick(product: ProductForProductAdapter)
        fun onListUpdated(products: List<ProductForProductAdapter>)
    }

    /**
     * ListAdapter calls this after a submitted list is committed. It marks positions 0 until
     * currentList.size as changed so the bound rows redraw, then passes the committed list to the
     * listener; for example, a list of 3 replacing a list of 5 rebinds rows 0 to 2.
     */
    override fun onCurrentListChanged(
        previousList: List<ProductForProductAdapter>,
        currentList: List<ProductForProductAdapter>
    ) {
        if (currentList.size < previousList.size) {
            notifyItemRangeChanged(0, currentList.size)
        } else {
            notifyItemRangeChanged(0, currentList.size)
        }
        listener.onListUpdated(currentList)
    }


    inner class ItemViewholder(private val binding: o4) :
        RecyclerView.ViewHolder(binding.a) {

        val context: Context = binding.a.context

        /**
         * Holds the product last passed to bind; fetchPhoto compares against it by reference so
         * that a download finishing after the holder was rebound does not draw the old photo.
         */
        private var boundProduct: ProductForProductAdapter? = null

        fun bind(product: ProductForProductAdapter) {
            binding.apply {
                // This is null when photo is null, so the == true check below sends both null and
                // empty photo lists to the placeholder.
                val withPhoto = product.product.photo?.isNotEmpty()
                boundProduct = product

                c.text = product.product.name

                if (withPhoto == true) {
                    // The photo is fetched off the main thread and shown once it is available
                    CoroutineScope(Dispatchers.IO).launch {
                        fetchPhoto(a, product)
                    }
                } else {
                    // Cancels any Glide request still targeting b, so a load started for a
                    // previously bound product cannot replace the placeholder.
                    Glide.with(context).clear(b)
                    b.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, InR.drawable.ic_product_no_selected
                        )
                    )
                }

                d.text =
                    "\u200C" + "موجودی " + addTrailingSpace(StringUtils.separateDecimally(product.stockNumber)) + product.product.unit

                // Negative stock is detected from its text form; for -3.5 the text is "-3.5", so
                // this branch shows 3.5 and the unit in red, using abs().
                if (product.stockNumber.toString().contains("-")) {
                    val sBuilder = SpannableStringBuilder()

                    sBuilder.inSpans(ForegroundColorSpan(App.appContext()!!.resources.getColor(InR.color.red))) {
                        append("\u200C")
                        append(
                            StringUtils.separateDecimally(product.stockNumber.abs()) + " " + product.product.unit
                        )
                        append("\n")
                        // Because it is nested inside the red span, this label is both red and
                        // drawn at 70% of the text size on the second line.
                        inSpans(RelativeSizeSpan(0.7f)) {
                            append("کسری دارید")
                        }
                    }
                    d.text = sBuilder

                } else {
                    // compareTo ignores scale, so both 0 and 0.00 match.
                    if (product.stockNumber.compareTo(BigDecimal.ZERO) == 0) {
                        d.text = "فاقد موجودی"
                    } else {
                        // Positive stock uses the same two-line layout without the color span.
                        val sBuilder = SpannableStringBuilder()
                        sBuilder.apply {
                            append("\u200C")
                            append(
                                StringUtils.separateDecimally(product.stockNumber.abs()) + " " + product.product.unit
                            )
                            append("\n")
                            inSpans(RelativeSizeSpan(0.7f)) {
                                append("موجودی دارید")
                            }
                        }
                        d.text = sBuilder
                    }
                }

                e.text = product.product.desc

                // Set on every bind, replacing the earlier listener, so a click reports the
                // product currently shown in this row.
                a.apply {
                    setOnClickListener {
                        listener.onProductClick(product)
                    }
                }
            }
        }

        /**
         * Runs on the IO dispatcher, launched from bind. The repository turns the first photo URL
         * into a file, then the work moves to the main thread for the view update. bind only calls
         * this when the photo list is non-empty, so first() has an element.
         */
        private suspend fun fetchPhoto(root: View, product: ProductForProductAdapter) {
            val repository = AppRepository(ApiGenerator.db)
            val url = product.product.photo.first()
            val file = repository.fetchFileFromInternalStorageOrDownloadFileIfItsNotAvailable(
                root.context, url
            )
            withContext(Dispatchers.Main) {
                // If the holder was rebound in the meantime, for example from product A to product
                // B before A's file arrived, A's result is dropped here.
                if (boundProduct !== product) return@withContext
                // Cross-fades over 300 ms and applies rounded corners of 8 followed by a circle
                // crop.
                Glide.with(root.context).load(file)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(RoundedCorners(8))
                    .circleCrop()
                    .into(binding.b)
                // Clears any tint on b so the loaded photo keeps its own colors.
                binding.b.imageTintList = null

            }
        }
    }


    /**
     * Inflates with attachToParent false so that parent supplies the layout params while
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewholder {
        return ItemViewholder(
            o4.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: ItemViewholder,
        position: Int
    ) {
        val product = getItem(position)
        holder.bind(product)

    }

    class ProductDiffCallback : DiffUtil.ItemCallback<ProductForProductAdapter>() {
        override fun areItemsTheSame(
            oldItem: ProductForProductAdapter,
            newItem: ProductForProductAdapter
        ): Boolean {
            // Identity is the product id, so an item whose other fields change keeps its row and
            // is rebound rather than removed and inserted.
            return oldItem.product.id == newItem.product.id
        }

        override fun areContentsTheSame(
            oldItem: ProductForProductAdapter,
            newItem: ProductForProductAdapter
        ): Boolean {
            // Content comparison uses equals; any difference triggers a rebind of that row.
            return oldItem == newItem
        }
    }
}
