/*
 * A bottom sheet for entering a new product: a name, a unit, and, when the stock switch is on, a
 * stock amount and a purchase price. Typing a name asks the activity-scoped ProductsViewModel for
 * unit predictions; its observer turns them into choice chips plus a trailing "other" chip.
 * Leaving the name field fetches one best unit straight into the unit field. Confirm validates the
 * fields and builds a ProductCreationBody carrying localId. It then hands that body, with the
 * parsed stock values, to addProductBottomSheetListener inside an IO coroutine whose failures go
 * to handler. viewModel is assigned in onCreateDialog and binding in onCreateView, so both exist
 * before onViewCreated wires the listeners that use them.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout

import net.galrevo.booking.databinding.LayoutAddProductBinding
import net.galrevo.booking.server.UnauthorizedException
import unnamed.CategoryWithScoreResponse2

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.product.ProductsViewModel
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.NetworkResult
import net.galrevo.booking.utilModule.general.addPersian2English
import net.galrevo.booking.utilModule.general.afterTextChanged
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.vo.AppRepository
import net.galrevo.booking.utilModule.vo.ProductCreationBody

class BottomSheetAddProduct : BaseBottomSheetFragment() {


    val LOG_TAG = this.javaClass.simpleName
    private lateinit var binding: LayoutAddProductBinding

    /**
     * Must be assigned before confirm is pressed, since submitProduct calls it unguarded. The call
     * runs inside a Dispatchers.IO coroutine, so implementations are invoked off the main thread
     * and receive the sheet's dialog, which may be null.
     */
    lateinit var addProductBottomSheetListener: AddProductListener
    lateinit var viewModel: ProductsViewModel
    /**
     * Generated once per fragment instance as a 24-character ObjectId hex string, so every confirm
     * from the same sheet sends the same localId.
     */
    val localId = org.bson.types.ObjectId().toHexString()


    /**
     * Failures from the IO launch in submitProduct land here, so UI work is posted back to Main.
     * It hides the loading row, which submitProduct showed. UnauthorizedException opens the
     * logout dialog; any other shows a retry toast.
     */
    val handler = CoroutineExceptionHandler { _, e ->
        lifecycleScope.launch(Dispatchers.Main) {
            binding.loading.loadLoading.gone()
            if (e is UnauthorizedException) {
                // The safe call means no logout dialog appears when App.getInstance() returns
                // null.
                App.getInstance()?.showLogoutDialog(requireActivity())
            } else {
                Toast.makeText(requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT)
                    .show()
                e.printStackTrace()
            }
        }
    }

    /**
     * The cast requires the base class to produce a BottomSheetDialog, otherwise it throws
     * ClassCastException. The show listener runs expandBottomSheet each time the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.apply {
            setOnShowListener {
                expandBottomSheet(it)
            }
        }

        // Scoped to the activity, so the ViewModel outlives this sheet and is shared with anything
        // else in that activity asking for ProductsViewModel.
        viewModel = ViewModelProvider(requireActivity())[ProductsViewModel::class.java]

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates and then binds, so binding is initialized only from here on; handler and every
        // listener set in onViewCreated read it.
        val view: View = inflater.inflate(R.layout.layout_add_product, container, false)
        binding = LayoutAddProductBinding.bind(view)

        // Resize mode makes the window shrink when the keyboard opens, instead of letting the
        // keyboard cover the lower fields.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tieStockAmount.addPersian2English(0) { _, _, _ ->
            binding.tieStockAmount.removeErrorOnTextChange(binding.tilStockAmount)
        }

        binding.tiePurchasePrice.addPersian2English(1) { _, _, _ ->
            binding.tiePurchasePrice.removeErrorOnTextChange(binding.tilPurchasePrice)
        }

        binding.tieName.removeErrorOnTextChange(binding.tilName)
        binding.tieUnit.removeErrorOnTextChange(binding.tilUnit)
        binding.tieStockAmount.addPersian2English(0) { _, _, _ -> }
        binding.header.binding.confirmButton.setOnClickListener {
            submitProduct(it)
        }

        binding.header.binding.closeButton.setOnClickListener {
            dismissDialog(it)
        }

        // Hints and suffixes are rewritten only when both binding.tieName and binding.tieUnit are non-blank.
        // Otherwise the previous hints stay.
        binding.switchStock.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Both stock fields are revealed together. With unit "kg", the stock amount
                // field's suffix becomes "kg" and the price field's suffix is the fixed currency
                // word.
                binding.tilStockAmount.visible()
                binding.tilPurchasePrice.visible()
                val nameEntered = binding.tieName.text.toString().trim().isNotEmpty()
                val unitEntered = binding.tieUnit.text.toString().trim().isNotEmpty()
                if (nameEntered && unitEntered) {
                    val productName = binding.tieName.text.toString()
                    val productUnit = binding.tieUnit.text.toString()
                    binding.tilStockAmount.hint = "چند $productUnit $productName دارید؟"
                    binding.tilPurchasePrice.hint = "هر $productUnit $productName را چند خریدید؟"

                    binding.tilPurchasePrice.suffixText = "تومان"
                    binding.tilStockAmount.suffixText = productUnit
                }
            } else {
                binding.tilStockAmount.gone()
                binding.tilPurchasePrice.gone()
            }
        }



        // The name field starts focused, so the first loss of focus below is what triggers the
        // unit fetch.
        binding.tieName.requestFocus()

        // Leaving a non-blank binding.tieName fetches a unit. A spinner shows as binding.tilUnit's end icon
        // while the fetch runs. Any exception resets the icon and leaves binding.tieUnit unchanged.
        binding.tieName.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (binding.tieName.text.toString().trim().isNotEmpty()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        try {

                            binding.tilUnit.endIconMode = TextInputLayout.END_ICON_CUSTOM
                            // Resolves the theme's small progress drawable. It only spins if it is
                            // Animatable and started before being set as the end icon.
                            val progressDrawable = requireContext().getProgressBarDrawable()
                            if (progressDrawable is Animatable) {
                                progressDrawable.start()
                            }
                            binding.tilUnit.endIconDrawable = progressDrawable

                            val itemName = binding.tieName.text.toString()
                            // An empty list makes maxBy throw, which the catch below handles by
                            // clearing the spinner icon.
                            val response = viewModel.fetchUnit(itemName)
                            // The highest score wins. With scores 0.2 and 0.9, the 0.9 entry's
                            // category fills binding.tieUnit, with the caret at its end.
                            response?.maxBy { it.score }?.let { item ->
                                binding.tieUnit.setText(item.category)
                                binding.tieUnit.setSelection(
                                    item.category.length
                                )
                                // The icon returns to none only after a unit has been written, or
                                // in the catch.
                                binding.tilUnit.endIconMode = TextInputLayout.END_ICON_NONE
                            }
                        } catch (e: Throwable) {
                            binding.tilUnit.endIconMode = TextInputLayout.END_ICON_NONE
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // An Error or an empty Success shows binding.tilUnit and hides binding.scrollUnitChips. Loading leaves both as
        // they are.
        viewModel.unitPredictionsResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NetworkResult.Error -> {
                    // The exception message may be null, in which case toString() logs the text
                    // "null".
                    val errorMessage = response.exception.message
                    Log.e(LOG_TAG, errorMessage.toString())
                    binding.tilUnit.visibility = View.VISIBLE
                    binding.scrollUnitChips.visibility = View.GONE
                }

                NetworkResult.Loading -> {
                }

                is NetworkResult.Success -> {
                    // A null payload is treated the same as an empty list.
                    val data = response.data?:listOf()
                    if (data.isEmpty()) {
                        binding.tilUnit.visibility = View.VISIBLE
                        binding.scrollUnitChips.visibility = View.GONE
                    } else {
                        // Rebuilds the chip group from scratch on every non-empty Success, so
                        // chips from an earlier prediction do not pile up.
                        createChips(data)
                        binding.tilUnit.visibility = View.GONE
                        binding.scrollUnitChips.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Every edit requests predictions for the trimmed text. Emptying the field hides both
        // binding.tilUnit and binding.scrollUnitChips instead.
        binding.tieName.afterTextChanged { inputText ->
            if (inputText.isNotEmpty()) {
                // Only the request is made here; the results reach the UI later through the
                // unitPredictionsResponse observer above.
                viewModel.getUnitPredictions(inputText.trim())
            } else {
                binding.tilUnit.visibility = View.GONE
                binding.scrollUnitChips.visibility = View.GONE
            }

            // Any edit to the name clears a pending unit error, including edits that empty the
            // field.
            binding.tilUnit.error = null
        }

        // The safe call means no chip listener is attached when chipGroupUnits is null.
        binding.chipGroupUnits?.setOnCheckedStateChangeListener { group, checkedIds ->
            onChipsChecked(group, checkedIds)
        }
    }

    /**
     * Reads the first checked id from the group itself rather than from checkedIds. With chips
     * "kg" (id 0), "piece" (id 1) and "other" (id -2), checking "piece" hides the unit field and
     * writes "piece" into it with the caret at the end. Checking "other" shows the field while
     * keeping the chips visible.
     */
    private fun onChipsChecked(group: ChipGroup, checkedIds: List<Int>) {
        // A cleared selection returns early, leaving the unit field and chips as they were.
        if (checkedIds.isEmpty()) return
        // -2 is the id of the trailing "other" chip, which lets the user type the unit
        if (binding.chipGroupUnits?.checkedChipIds?.firstOrNull() == -2) {
            binding.tilUnit.visibility = View.VISIBLE
            binding.scrollUnitChips.visibility = View.VISIBLE
        } else {
            binding.tilUnit.visibility = View.GONE
            val selectedChip =
                binding.chipGroupUnits?.findViewById<Chip>(binding.chipGroupUnits?.checkedChipIds?.firstOrNull() ?: -1)
            selectedChip?.let { data ->
                binding.tieUnit.setText(data.text)
                binding.tieUnit.setSelection(data.text.length)
            }


        }
    }

    /**
     * Like the other validators, this sets an error on its layout and returns true when the
     * trimmed text is blank. A value of only spaces therefore counts as empty.
     */
    private fun amountInStockIsNotValid(): Boolean {
        val amountInStock = binding.tieStockAmount.text.toString().trim()
        return if (amountInStock.isEmpty()) {
            binding.tilStockAmount.error = "مقدار موجودی را وارد کنید"
            true
        } else {
            false
        }
    }

    private fun unitPriceIsNotValid(): Boolean {
        val unitPrice = binding.tiePurchasePrice.text.toString().trim()
        return if (unitPrice.isEmpty()) {
            binding.tilPurchasePrice.error = "قیمت خرید را وارد کنید"
            true
        } else {
            false
        }
    }


    private fun unitIsNotValid(): Boolean {
        val unit = binding.tieUnit.text.toString().trim()
        return if (unit.isEmpty()) {
            binding.tilUnit.error = "واحد اندازه\u200cگیری را وارد کنید"
            true
        } else {
            false
        }
    }

    private fun nameIsNotValid(): Boolean {
        val name = binding.tieName.text.toString().trim()
        return if (name.isEmpty()) {
            binding.tilName.error = "نام محصول را وارد کنید"
            true
        } else {
            false
        }
    }

    /**
     * Both checks run unconditionally rather than short-circuiting, so a blank name and a blank
     * unit show two errors at once before false is returned.
     */
    private fun inputsAreValid(): Boolean {
        var valid = true
        if (nameIsNotValid()) valid = false
        if (unitIsNotValid()) valid = false

        return valid
    }

    /**
     * The suggested categories keep their order, and the "other" string is appended last. For
     * suggestions "kg" and "gram", the chips get ids 0 and 1 and "other" gets -2, which
     * onChipsChecked treats as the free-text choice.
     */
    private fun createChips(suggestions: List<CategoryWithScoreResponse2>) {
        val labels = suggestions.map { it.category }.toMutableList()
        val custom = getString(R.string.other)
        labels += custom
        binding.chipGroupUnits?.removeAllViews()
        labels.forEachIndexed { position, name ->
            val isLast = position == labels.size - 1
            // the last chip ("other") gets the id -2
            binding.chipGroupUnits?.createChoiceChip(
                requireContext(),
                name,
                if (isLast) -2 else position,
                false
            )
        }

    }

    /**
     * Validation order: name and unit first, then the stock fields only when the switch is on. Any
     * failure returns before the loading row appears.
     */
    private fun submitProduct(view: View) {
        if (!inputsAreValid()) return

        if (nameIsNotValid() || unitIsNotValid()) {
            return
        }


        val isStockChecked = binding.switchStock.isChecked
        // Stock fields are checked only when binding.switchStock is on. || stops at the first failure, so
        // only one of those two errors shows at a time.
        if (isStockChecked && (amountInStockIsNotValid() || unitPriceIsNotValid())) {
            return
        }


        val name = binding.tieName.text.toString()
        val unit = binding.tieUnit.text.toString()
        // The three middle fields are always null here. The stock values travel separately as
        // listener arguments.
        val body = ProductCreationBody(name, unit, null, null, null, localId)

        // Shows the loading row. handler hides it again when the coroutine fails.
        binding.loading.loadLoading.visible()

        lifecycleScope.launch(Dispatchers.IO + handler) {

            binding.loading.loadLoading.visible()
            val stockChecked = binding.switchStock.isChecked
            // Thousands separators are stripped before parsing. A stock text of "1,250" becomes
            // BigDecimal 1250, and unparseable text gives null. The stock amount is what is passed
            // as totalPrice.
            val totalPrice: BigDecimal? = if (stockChecked) {
                binding.tieStockAmount.text.toString().replace(",", "").toBigDecimalOrNull()
            } else null
            // "12,000" becomes 12000L. A fractional value such as "12.5" fails toLongOrNull and
            // yields null.
            val unitPrice: Long? = if (stockChecked) {
                binding.tiePurchasePrice.text.toString().replace(",", "").toLongOrNull()
            } else null
            // Any exception thrown by the listener propagates to handler, which posts its UI work
            // back to Main.
            addProductBottomSheetListener.onProductSubmitted(body, totalPrice, unitPrice, dialog)
        }

    }

    /**
     * Dismisses the fragment's own dialog; the clicked view is not used.
     */
    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

    /**
     * Finds the material sheet container by its design_bottom_sheet id and forces MATCH_PARENT
     * height. It then sets the expanded state, so the sheet opens at full screen height rather
     * than at its peek height.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheet =
            (di as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Implemented by whoever hosts the sheet. onProductSubmitted receives the body, the parsed
     * stock amount and unit price (both null when the switch is off or parsing fails), and the
     * dialog.
     */
    interface AddProductListener {
        fun onProductSubmitted(
            product: ProductCreationBody,
            totalPrice: BigDecimal?,
            unitPrice: Long?,
            dialog: Dialog?
        )
    }

    /**
     * With resolveRefs false, typedValue.data holds the style resource referenced by
     * progressBarStyleSmall. Its indeterminateDrawable is then read from that style. It throws if
     * the style defines none, and the TypedArray is recycled after the drawable is taken.
     */
    fun Context.getProgressBarDrawable(): Drawable {
        val typedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.progressBarStyleSmall, typedValue, false)
        return obtainStyledAttributes(
            typedValue.data, intArrayOf(android.R.attr.indeterminateDrawable)
        ).run {
            if (!hasValue(0)) {
                throw IllegalArgumentException("Attribute not defined in set.")
            }
            getDrawable(0)!!.also { recycle() }
        }
    }
}
