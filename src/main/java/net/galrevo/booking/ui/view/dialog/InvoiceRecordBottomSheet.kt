package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp

import unnamed.CallbackTextWatcher
import unnamed.InvoiceItem
import net.galrevo.booking.databinding.DialogInvoiceRecordBinding
import com.google.gson.Gson
import java.math.BigDecimal
import net.galrevo.booking.entities.ProductForProductAdapter
import net.galrevo.booking.entities.ProductWithRecord
import unnamed.formatLong
import com.google.android.material.bottomsheet.BottomSheetDialog

class InvoiceRecordBottomSheet : BaseBottomSheetFragment() {
    lateinit var binding: DialogInvoiceRecordBinding
    lateinit var productForAdapter: ProductForProductAdapter
    private val ORIGIN_FRAGMENT = "productInRecordDetailsFragment"
    private val currencySymbol = CurrencyHelp.getBookCurrencySymbol()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "productInRecordDetailsFragment" argument is required: requireArguments() throws
        // without a bundle, and the !! throws if decoding yields null.
        requireArguments().getString(ORIGIN_FRAGMENT).let {
            productForAdapter = Gson().fromJson(it, ProductForProductAdapter::class.java)!!
        }

        // The "invoice_item" argument is optional; it is decoded when present, and nothing here
        // reads the decoded item.
        arguments?.let { bundle ->
            val json = bundle.getString("invoice_item")

            if (json != null) {
                Gson().fromJson(json, InvoiceItem::class.java)
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener {
            val d = (it as BottomSheetDialog)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInvoiceRecordBinding.inflate(inflater, container)
        // Resizing the window for the soft keyboard keeps the quantity and price fields visible
        // while typing.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Set the amount title
            amountLayout.hint = "فی به $currencySymbol"

            // Set currency symbol
            amountLayout.suffixText = currencySymbol

            // Add text watchers to format numbers with delimiters
            quantityInput.addTextChangedListener(
                CallbackTextWatcher(quantityInput, { _, _, _ ->
                }, 0)
            )


            priceInput.addTextChangedListener(
               CallbackTextWatcher(priceInput, { _, _, _ ->
                }, 0)
            )

            val productTitle = productForAdapter.product.name
            val unit = productForAdapter.product.unit
            unitLayout.helperText = "اگر عددی وارد نکنید، ۱ $unit به صورت خودکار ثبت می\u200cشود"
            productHeader.headerText = productTitle
            unitLayout.suffixText = unit
            // The opener's question, when it gives one, stands for the product's name and the price's hint.
            titleText?.let { productHeader.headerText = it }
            subtitleText?.let { amountLayout.hint = it }

            // Set initial prices if available
            productForAdapter.lastSellPrice?.let { price ->
                val formattedPrice = CurrencyHelp.toBookCurrencyDelimited(price.toLong())
                priceInput.setText(formattedPrice)
            }

            productForAdapter.lastBuyPrice?.let { lastBuyPrice ->

                val formattedPrice = CurrencyHelp.toBookCurrencyDelimited(lastBuyPrice.toLong())

                val tomanPrice = (lastBuyPrice / 10).formatLong()

                // The hint shows the last buy price in the book currency, formatted with
                // delimiters like the price field.
                amountLayout.helperText = "آخرین قیمت خرید: $formattedPrice $currencySymbol"


            }

            productHeader.binding.confirmButton.setOnClickListener {
                // An empty quantity stands for one unit, as the quantity's helper text says. An
                // empty price shows an error and keeps the sheet open.
                val quantity = quantityInput.text.toString().ifEmpty { "1" }
                val price = priceInput.text.toString()

                // Validate inputs
                if (quantity.isEmpty()) {
                    quantityInput.error = "لطفاً تعداد را وارد کنید"
                    return@setOnClickListener
                }

                if (price.isEmpty()) {
                    priceInput.error = "لطفاً قیمت را وارد کنید"
                    return@setOnClickListener
                }

                // The line: the quantity as typed, the price typed in the book's currency in rials.
                val line = ProductWithRecord(
                    BigDecimal(quantity.replace(",", "")),
                    CurrencyHelp.toBookCurrencyDelimited(price),
                    productForAdapter
                )
                listener?.invoke(line)
                // A sheet opened with an "invoice_item" edits that line; otherwise the line is new.
                if (arguments?.getString("invoice_item") != null) {
                    callback?.onRecordReplaced(line.amount, line.unitPrice, line.product)
                } else {
                    callback?.onRecordAdded(line.amount, line.unitPrice, line.product)
                }
                dismiss()
            }

            // Cancel dismisses without reading either field.
            productHeader.binding.closeButton.setOnClickListener {
                dismiss()
            }

            // Set focus to quantity input
            quantityInput.requestFocus()


        }
    }

    /** What the fragments that open the sheet are told when a record is added or an existing one replaced. */
    interface RecordCallback {
        fun onRecordAdded(amount: BigDecimal, id: Long, adapter: ProductForProductAdapter)

        fun onRecordReplaced(amount: BigDecimal, id: Long, adapter: ProductForProductAdapter)
    }

    /** The header's text in place of the product's name, when the opener sets it. */
    var titleText: String? = null

    /** The price field's hint, when the opener sets it. */
    var subtitleText: String? = null

    /** Given the line the confirm makes (a lambda, or a Listener). */
    var listener: ((ProductWithRecord) -> Unit)? = null

    /** Told the confirm's line as an added record, or as a replaced one in an edit. */
    var callback: RecordCallback? = null

    /** Given the line the sheet's confirm makes. */
    interface Listener : (ProductWithRecord) -> Unit {
        fun onSaveClicked(invoiceItem: ProductWithRecord)

        override fun invoke(invoiceItem: ProductWithRecord) = onSaveClicked(invoiceItem)
    }
}
