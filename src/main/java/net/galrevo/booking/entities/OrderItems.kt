/*
 * Pairs a product with its stored record and a rial total, and fills an item_submission_product
 * row when bound. Room fills product from columns prefixed product_ and productRecord from
 * unprefixed columns. bindToHolder looks up each TextView by id on every call and does nothing
 * once the holder or its view is null.
 */
package net.galrevo.booking.entities

import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.room.Embedded
import unnamed.ResourceBinder
import unnamed.BinderViewHolder
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.StringUtils
import java.math.BigDecimal

@Keep
data class OrderItems(
    val itemTotalInRials: Long,
    @Embedded(prefix = "product_")
    val product: Product,
    @Embedded
    val productRecord: ProductRecord
) : ResourceBinder {

    override fun bindToHolder(holder: BinderViewHolder?, payload: Any?) {
        // A deleted product gets a fixed label appended to its name and the red_50 background.
        // Both branches set a colour, so each bind overwrites the row's previous background.
        val deletedSign = if (product.deleted) "(\u062d\u0630\u0641\u200c\u0634\u062f\u0647 \u0627\u0632 \u0627\u0646\u0628\u0627\u0631)" else ""
        holder?.itemView?.findViewById<TextView>(R.id.item_submission_product_name)?.text =
            product.name + deletedSign

        if (product.deleted){
            holder?.itemView?.setBackgroundColor(
                ContextCompat.getColor(
                    App.getInstance(),
                    R.color.red_50
                )
            )
        }else{
            holder?.itemView?.setBackgroundColor(
                ContextCompat.getColor(
                    App.getInstance(),
                    R.color.cl_background
                )
            )
        }


        // abs() drops any sign on amount, and toPlainString keeps exponent notation out of the
        // text passed to the separator.
        val quantityStr = StringUtils.getDecimalSeparated(productRecord.amount.abs().toPlainString())
        // prices are stored in rials and shown in tomans
        val unitPrice = Math.abs(productRecord.unitPrice)/10
        val unitName = product.unit
        val unitPriceStr = StringUtils.separateDecimally(unitPrice)

        holder?.itemView?.findViewById<TextView>(R.id.item_submission_product_quantity)?.text =
            "\u200c$quantityStr $unitName \u0641\u06cc $unitPriceStr \u062a\u0648\u0645\u0627\u0646"

        // Integer division truncates the unit price first; for example, a unitPrice of -12345
        // gives 1234, and an amount of 2.5 gives 3085.0.
        val totalProductCost = productRecord.amount.abs().multiply(
            BigDecimal.valueOf(Math.abs(productRecord.unitPrice)/10)
        )
        val totalProductCostStr = StringUtils.getDecimalSeparated(totalProductCost.toPlainString())
        holder?.itemView?.findViewById<TextView>(R.id.item_submission_product_total_price)?.text =
            "\u200c$totalProductCostStr \u062a\u0648\u0645\u0627\u0646"
    }

    /**
     * Names the layout whose view ids bindToHolder looks up.
     */
    override fun getResourceId(): Int {
        return R.layout.item_submission_product
    }
}
