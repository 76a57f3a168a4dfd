/*
 * Shows a bottom sheet with one price field, filled from the fragment arguments and closed by
 * either header button. Builder writes the price and title into a Bundle, and the getters read
 * them back from arguments on each access. onCreateView binds the header, the edit text and its
 * layout into binding. onViewCreated then fills and wires those views, so it depends on
 * onCreateView having run first, which the fragment lifecycle ensures.
 */
package net.galrevo.booking.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.cardview.widget.CardView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader
import net.galrevo.booking.utilModule.BaseBottomSheetFragment

import unnamed.BookNameBinding
import unnamed.CallbackTextWatcher
import unnamed.InputPriceListener
import unnamed.applyTextChange
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import androidx.viewbinding.ViewBindings

/**
 * Bottom sheet for entering a price in toman. It is created through Builder, which puts the
 * price and title into a new instance's arguments.
 */
class BottomSheetPriceInput : BaseBottomSheetFragment() {

    /**
     * Assigned only in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: BookNameBinding
    /**
     * Read from arguments on every access, so a missing Bundle or key gives 0 rather than failing.
     */
    private val priceInToman: Long get() = arguments?.getLong("priceInToman") ?: 0
    private val title: String? get() = arguments?.getString("title")

    /**
     * Setters return the builder so calls chain, for example
     * Builder().setPriceInToman(25000).setTitle(t).build().
     */
    class Builder {
        var priceInToman: Long = 0
            private set
        var title: String? = null
            private set
        val inputPriceListener: InputPriceListener? = null

        fun setPriceInToman(priceInToman: Long): Builder {
            this.priceInToman = priceInToman
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        // The given listener is not kept.
        fun setInputPriceListener(recordUnitPriceListener: InputPriceListener?): Builder {
            return this
        }

        /**
         * Only the price and title are carried over. The fragment is built with its no-arg
         * constructor and they go into its arguments, so a recreated sheet keeps them.
         */
        fun build(): BottomSheetPriceInput {
            val dialog = BottomSheetPriceInput()
            dialog.arguments = Bundle().apply { putLong("priceInToman", priceInToman); putString("title", title) }
            return dialog
        }
    }

    /**
     * Before each lookup, the id being searched is stored in id. If a view is absent, the thrown
     * message names the first one not found, for example the text layout id when the header and
     * edit text were both found.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_price_input, container, false)
        var id = R.id.bottomSheetHeader_edit_record_unit_price
        val header = ViewBindings.findChildViewById(view, id) as BottomSheetHeader?
        if (header != null) {
            id = R.id.tie_edit_record_unit_price_in_toman
            val text = ViewBindings.findChildViewById(view, id) as TextInputEditText?
            if (text != null) {
                id = R.id.til_edit_record_unit_price
                val layout = ViewBindings.findChildViewById(view, id) as TextInputLayout?
                if (layout != null) {
                    binding = BookNameBinding(view as CardView, header, text, layout)
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before setText below, so the initial value written there also passes through
        // this watcher.
        binding.text.addTextChangedListener(
            CallbackTextWatcher(binding.text, { v, w, s -> applyTextChange(v, w, s); (v as TextInputEditText).removeErrorOnTextChange(binding.layout) }, 1)
        )
        // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens, so the field
        // is not covered by it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.text.requestFocus()
        // A null title shows as empty text.
        binding.header.binding.titleText.text = title ?: ""
        // A price of 25000 shows as "25000". A price of 0, whether set explicitly or absent from
        // the arguments, leaves the field empty.
        binding.text.setText(if (priceInToman != 0L) priceInToman.toString() else "")
        // The builder keeps no listener, so confirming only closes the sheet.
        binding.header.binding.confirmButton.setOnClickListener { dismiss() }
        binding.header.binding.closeButton.setOnClickListener { dismiss() }
    }

}
