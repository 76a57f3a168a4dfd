/*
 * Binds a product row from the shared row binding, using the same stock formatting as
 * ListAdapterProducts: name, description, a placeholder image and a stock line whose text and
 * style follow the sign of the stock number. Each ProductsViewHolder reads its Context from the
 * root of the binding. The holder keeps no state between binds, and the adapter holds no list of
 * its own.
 */
package net.galrevo.booking.ui.adapter

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

import com.microsoft.clarity.fj.o4

import java.math.BigDecimal

import net.galrevo.booking.App
import net.galrevo.booking.R as InR
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.utilModule.general.StringUtils
import net.galrevo.booking.utilModule.general.addTrailingSpace

@Deprecated("Use ListAdapterProducts instead")
class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.ProductsViewHolder>() {

    inner class ProductsViewHolder(private val binding: o4) :
        RecyclerView.ViewHolder(binding.a) {

        val context = binding.a.context

        fun bind(productForProductAdapter: ProductForProductAdapter) {
            // This is null when photo is null; it is compared with == true below, so a null list
            // behaves like an empty one.
            val withPhoto = productForProductAdapter.product.photo?.isNotEmpty()


            binding.c?.text = productForProductAdapter.product.name

            if (withPhoto == true) {
                TODO(" loading photo")
            } else {
                binding.b.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, InR.drawable.ic_product_no_selected
                    )
                )
            }

            binding.d?.text =
                "\u200C" + "موجودی " + addTrailingSpace(StringUtils.separateDecimally(productForProductAdapter.stockNumber)) + productForProductAdapter.product.unit

            // A minus sign in the text form marks negative stock; -12 shows as 12 and the unit in
            // red, with a smaller label on the second line.
            if (productForProductAdapter.stockNumber.toString().contains("-")) {
                val sBuilder = SpannableStringBuilder()

                // The whole builder is colored red, while the inner RelativeSizeSpan shrinks only
                // the last label to 70%.
                sBuilder.inSpans(ForegroundColorSpan(App.appContext()!!.resources.getColor(InR.color.red))) {
                    append("\u200C")
                    append(
                        StringUtils.separateDecimally(productForProductAdapter.stockNumber.abs()) + " " + productForProductAdapter.product.unit
                    )
                    append("\n")
                    inSpans(RelativeSizeSpan(0.7f)) {
                        append("کسری دارید")
                    }
                }
                binding.d?.text = sBuilder

            } else {
                // compareTo ignores scale, so both 0 and 0.00 match.
                if (productForProductAdapter.stockNumber.compareTo(BigDecimal.ZERO) == 0) {
                    binding.d?.text = "فاقد موجودی"
                } else {
                    // For positive stock, the first line holds the absolute value and the unit and
                    // the second line holds a label at 70% size, with no color.
                    val sBuilder = SpannableStringBuilder()
                    sBuilder.apply {
                        append("\u200C")
                        append(
                            StringUtils.separateDecimally(productForProductAdapter.stockNumber.abs()) + " " + productForProductAdapter.product.unit
                        )
                        append("\n")
                        inSpans(RelativeSizeSpan(0.7f)) {
                            append("موجودی دارید")
                        }
                    }
                    binding.d?.text = sBuilder
                }
            }

            // The description is set the same way in every stock case.
            binding.e.text = productForProductAdapter.product.desc

            binding.a?.apply {
                setOnClickListener {
                    TODO("navigate to product details page")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsViewHolder = TODO()

    override fun onBindViewHolder(holder: ProductsViewHolder, position: Int) = TODO()

    override fun getItemCount(): Int = TODO()
}
