/*
 * Shows the product records of an invoice as a list, one row per record with name, count, unit
 * price, discount, net total and photo. Rows are diffed by product id, so list updates animate
 * instead of redrawing everything. Each holder works out a discount percentage and a net total
 * from the record's numbers. The photo is fetched through the listener on a background coroutine
 * and then drawn with Glide on the main thread. Deleting a row submits a copy of the current list
 * without it and then tells the listener.
 */
package net.galrevo.booking.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.InvoicePhotoLoader
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.isNotZeroOrNUll
import unnamed.InvoiceProductItemBinding
import unnamed.ProductRecordWithProduct
import unnamed.formatDecimal
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/**
 * The listener supplies product images and receives clicks and deletions; editable only decides
 * whether each row shows its delete button.
 */
class ListAdapterShowProductInvoice(private val itemClickListener: InvoicePhotoLoader, private val editable: Boolean = true)
    : DiffListAdapter<ProductRecordWithProduct, ListAdapterShowProductInvoice.ItemViewHolder>
    (object : DiffUtil.ItemCallback<ProductRecordWithProduct>() {
        /**
         * Records sharing a product id count as the same item, so DiffUtil treats them as a move
         * or change rather than a removal plus insertion.
         */
        override fun areItemsTheSame(oldItem: ProductRecordWithProduct, newItem: ProductRecordWithProduct) = oldItem.product.id == newItem.product.id
        /**
         * A row is rebound only when equals on the two records reports a difference.
         */
        override fun areContentsTheSame(oldItem: ProductRecordWithProduct, newItem: ProductRecordWithProduct) = oldItem == newItem
    }){


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemBinding = InvoiceProductItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ItemViewHolder(itemBinding)
    }
    override fun onCurrentListChanged(previousList: MutableList<ProductRecordWithProduct>,
                                      currentList: MutableList<ProductRecordWithProduct>) {
        super.onCurrentListChanged(previousList, currentList)
    }

      inner class ItemViewHolder(private val binding: InvoiceProductItemBinding): RecyclerView.ViewHolder(binding.rootView){
          private val TAG = "ItemViewHolder(ListAdapterShowProductInvoice)"
          /**
           * Keeps the last photo load so a rebind of a recycled holder can cancel the previous
           * item's load first.
           */
          private var photoJob: Job? = null

        private fun openItemDialog(adapter: ListAdapterShowProductInvoice, item: ProductRecordWithProduct, view: View) {
            adapter.itemClickListener.openProductInfoDialog(item)
        }
        /**
         * currentList is read-only, so it is copied, the first element equal to item is removed
         * and the copy is submitted; the listener is told only after the new list has been handed
         * to the adapter.
         */
        private fun removeItemFromInvoice(adapter: ListAdapterShowProductInvoice, item: ProductRecordWithProduct, view: View) {

            val list = adapter.currentList
            val mutableList = list.toMutableList()
            mutableList.remove(item)
            adapter.submitList(mutableList)
            adapter.itemClickListener.onDeletedFromInvoice(item)
        }


        /**
         * Archived or deleted products are drawn at half opacity, and all four views are reset to
         * full opacity otherwise.
         */
        private fun setItemTransparency(isDeleted: Boolean) {
            val alpha = if(isDeleted) 0.5f else 1.0f
            binding.apply {
                tvProductName.alpha = alpha
                ivAvatar.alpha = alpha
                tvPrice.alpha = alpha
                tvProductCount.alpha = alpha
            }
        }

          fun bind(item: ProductRecordWithProduct){
              val adapter = this@ListAdapterShowProductInvoice
              val product = item.product
              setItemTransparency(item.product.deleted)
              val record = item.record
              if (record.discount.isNotZeroOrNUll()) {

                  // discount per unit price per quantity, as a percentage
                  val discountBigDecimal = BigDecimal.valueOf(record.discount)
                  val quantityBigDecimal = record.amount.abs()
                  val unitPriceBigDecimal = BigDecimal.valueOf(record.unitPrice)
                  // Percentage is discount ÷ unit price ÷ quantity × 100, rounded to one decimal,
                  // e.g. discount 3000, unit price 10000, amount 2 gives 0.3 ÷ 2 = 0.15, so 15.0.
                  // Unit price and amount must be nonzero here, since BigDecimal.divide throws
                  // ArithmeticException on zero.
                  val percentageDiscount = discountBigDecimal.divide(unitPriceBigDecimal, 10, RoundingMode.HALF_UP).divide(quantityBigDecimal, 10, RoundingMode.HALF_UP).multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
                  val pattern = "##0.#"
                  // US symbols keep a dot as the decimal separator on any device locale; the
                  // pattern drops a trailing zero, so 15.0 prints as 15 and 12.5 stays 12.5.
                  val symbols = DecimalFormatSymbols(Locale.US)
                  val decimalFormat = DecimalFormat(pattern, symbols)

                  val formattedPercentage = decimalFormat.format(percentageDiscount)

                  binding.discountGroup.visibility = View.VISIBLE
                  binding.tvProductDiscountPercent.text = "تخفیف ${formattedPercentage}%"
                  binding.tvProductDiscount.text =
                    CurrencyHelp.toBookCurrencyDelimited(record.discount) + " " + CurrencyHelp.bookCurrencySymbol
              } else {
                  binding.discountGroup.visibility = View.GONE
              }

              // Deleted products get a suffix on their name and gray text; others use the dark
              // text color.
              val productName =  if(product.deleted) "${product.name}(بایگانی شده)" else product.name

                  binding.tvProductName.setTextColor(itemView.context.getColor(if (product.deleted) R.color.text_gray else R.color.text_dark))
              binding.tvProductName.text = productName

              binding.tvProductCount.text =
                  record.amount.abs().formatDecimal() + " " + product.unit + " "
              binding.tvProductPrice.text = "فی ${CurrencyHelp.toBookCurrencyDelimited(record.unitPrice)} ${CurrencyHelp.bookCurrencySymbol}"
              // toLong truncates toward zero, e.g. unit price 10000 × amount 2.5 gives 25000, and
              // amount -2 gives -20000. The shown total takes the absolute value and subtracts the
              // absolute discount: 20000 - 3000 = 17000.
              val totalPrice = BigDecimal.valueOf(record.unitPrice).multiply(record.amount).toLong()
              binding.tvTotalPrice.text =
                  "${CurrencyHelp.toBookCurrencyDelimited(abs(totalPrice) - abs(record.discount))} ${CurrencyHelp.bookCurrencySymbol}"

              photoJob?.cancel()
              if (product.photo?.isNotEmpty() == true) {
                  // A fresh scope on the Default dispatcher runs each load; the handler logs
                  // failures instead of letting them reach the thread's default handler.
                  photoJob = CoroutineScope(Dispatchers.Default +
                          CoroutineExceptionHandler { _, exception ->
                              Log.e(
                                  TAG, "Photo Error Handler at item $absoluteAdapterPosition - ${product.name} - ${product.photo.first()}" +
                                          "\nException: ${exception.message}"
                              )
                              exception.printStackTrace()
                          }
                          ).launch {
                              val photoFile: Any? = adapter.itemClickListener.getImage(
                                  product,
                                  bindingAdapterPosition,
                                  null
                              )
                              // The Glide call must run on the main thread; launching it as a
                              // child of photoJob means a cancel before it starts also stops it.
                              launch(Dispatchers.Main) {
                                  showPhoto(photoFile, itemView)
                              }
                          }
              } else binding.ivAvatar.setImageResource(0)
              // Listeners are set on every bind so they capture the item now shown, not one from
              // an earlier bind of this holder.
              binding.btnDelete.setOnClickListener { view -> removeItemFromInvoice(adapter, item, view) }
              itemView.setOnClickListener { view -> openItemDialog(adapter, item, view) }


              binding.btnDelete.visibility = if (adapter.editable) View.VISIBLE else View.GONE
          }

        private fun showPhoto(it: Any?, itemView: View) {

            // A photo that failed to load, or any result that is not a File, leaves the avatar empty.
            if (it == null) {
                binding.ivAvatar.setImageResource(0)
            } else if(it is File){
                // DATA caches the source file's bytes; the corners are rounded by 8 pixels and the
                // image is then cropped to a circle.
                Glide.with(itemView.context).load(it)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(RoundedCorners(8))
                    .circleCrop()
                    .into(binding.ivAvatar)
                // Clears any tint on the avatar so the photo shows in its own colors.
                binding.ivAvatar.imageTintList = null
            }else {
                binding.ivAvatar.setImageResource(0)
            }

        }
    }


}
