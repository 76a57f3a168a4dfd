/*
 * Shows a bottom sheet for recording an amount and a unit price of a product, with the product and
 * listener taken from an AddProductRecordBuilder. The header and the amount's unit suffix come
 * from the product. The direction comes from type, which is "green" here, giving the incoming
 * header and a positive sign. Confirm validates both fields, shows the loading row, and then works
 * out the signed amount and the unit price. The coroutine exception handler, when installed on a
 * coroutine, sends any uncaught error to onCoroutineError on the main thread.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.databinding.DialogAddProductRecordBinding
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.visible
import unnamed.AddProductRecordBuilder
import unnamed.AddProductRecordListener
import unnamed.AppHelpers
import unnamed.CallbackTextWatcher
import unnamed.ProductEntity
import java.math.BigDecimal

class BottomSheetAddProductRecord(builder: AddProductRecordBuilder) : BaseBottomSheetFragment() {

    /**
     * Only the exact value "green" counts as incoming; any other value switches both the header
     * word and the sign of the amount.
     */
    private var type: String = "green"
    private var product: ProductEntity? = builder.product

    private var addProductRecordListener: AddProductRecordListener? = builder.addProductRecordListener

    /**
     * Generated once for each sheet instance and kept as a hex string.
     */
    val localId: String = org.bson.types.ObjectId().toHexString()

    lateinit var binding: DialogAddProductRecordBinding

    /**
     * The throwable can arrive on any thread, so the UI work is moved onto Main; because it is
     * launched in lifecycleScope, nothing runs once the fragment's lifecycle is destroyed.
     */
    val handler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        lifecycleScope.launch(Dispatchers.Main) {
            onCoroutineError(throwable)
        }
    }

    /**
     * Expands the sheet fully as soon as it is shown, since the bottom sheet view is only found
     * after showing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                val bottomSheet = (it as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * The binding is assigned before the root is returned, because onViewCreated and the
     * validators read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DialogAddProductRecordBinding
            .inflate(inflater, container, false).also {
                binding = it
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            tieProductRecordAmount.addTextChangedListener(
                CallbackTextWatcher(tieProductRecordAmount, { editText, _, _ ->
                    (editText as TextInputEditText).removeErrorOnTextChange(binding.tilProductRecordAmount)
                }, 0),
            )
            tieProductRecordUnitPriceInToman.addTextChangedListener(
                CallbackTextWatcher(tieProductRecordUnitPriceInToman, { editText, _, _ ->
                    (editText as TextInputEditText).removeErrorOnTextChange(binding.tilProductRecordUnitPrice)
                }, 1),
            )
            // With no product the suffix is left empty.
            tilProductRecordAmount.suffixText = product?.unit ?: ""
            tilProductRecordUnitPrice.suffixText = "تومان"
            // The header is the direction word, a space and the product name; with no product it
            // is just the word and a trailing space.
            val headerText = (if (type == "green") "ورود" else "خروج") + " " + (product?.name ?: "")
            bottomSheetHeaderAddProductRecord.setHeaderText(headerText)

            bottomSheetHeaderAddProductRecord.binding.confirmButton.setOnClickListener {
                submitProductRecord(this@BottomSheetAddProductRecord)
            }

            bottomSheetHeaderAddProductRecord.binding.closeButton.setOnClickListener {
                dialog?.dismiss()
            }

            tieProductRecordAmount.requestFocus()
        }
    }

    private fun submitProductRecord(bottomSheetAddProductRecord: BottomSheetAddProductRecord) {
        if (!inputsAreValid()) {
            return
        }
        // Shown only after validation passes, and hidden again by onCoroutineError.
        binding.itemLoadingBottomSheetAddProductRecord.root.visible()
        // Incoming records keep a positive amount, outgoing ones a negative amount
        val factor = BigDecimal.valueOf(if (type == "green") 1L else -1L)
        // The signed BigDecimal is turned into text: with factor -1, an input of 2.5 gives "-2.5".
        val amount = factor.multiply(AppHelpers.readDecimalFromInput(binding.tieProductRecordAmount)).toString()
        val unitPrice = AppHelpers.readLongFromInput(binding.tieProductRecordUnitPriceInToman)
    }

    /**
     * A failed submission hides the loading row and asks the user to try again.
     */
    private fun onCoroutineError(throwable: Throwable) {
        throwable.printStackTrace()
        binding.itemLoadingBottomSheetAddProductRecord.root.gone()
        Toast.makeText(requireContext(), "خطا، دوباره تلاش کنید", Toast.LENGTH_SHORT).show()
    }

    /**
     * The amount check runs before the unit-price check returns early, so both fields can show
     * their errors at once.
     */
    private fun inputsAreValid(): Boolean {
        val amountIsValid = !amountIsNotValid()
        if (unitPriceIsNotValid()) {
            return false
        }
        return amountIsValid
    }

    private fun amountIsNotValid(): Boolean {
        // The zero check compares the whole trimmed text with the ASCII 0 and with the Persian
        // digit zero, so inputs such as "00" or "0.0" pass it.
        val amountIsEmpty = binding.tieProductRecordAmount.text.toString().trim().isEmpty()
        val amountIsZero = binding.tieProductRecordAmount.text.toString().trim().equals("0") ||
            binding.tieProductRecordAmount.text.toString().trim().equals("۰")
        // Empty is tested first, so a blank field gets the empty-field message and not the zero
        // message.
        if (amountIsEmpty) {
            binding.tilProductRecordAmount.error = "مقدار را وارد کنید"
            return true
        }
        if (amountIsZero) {
            binding.tilProductRecordAmount.error = "مقدار صفر قابل قبول نیست"
            return true
        }
        return false
    }

    /**
     * A blank field fails first; otherwise the parsed value must be at least 10, so "9" is
     * rejected and "10" passes.
     */
    private fun unitPriceIsNotValid(): Boolean {
        if (binding.tieProductRecordUnitPriceInToman.text.toString().trim().isEmpty()) {
            binding.tilProductRecordUnitPrice.error = "فی را وارد کنید"
            return true
        }

        if (AppHelpers.readLongFromInput(binding.tieProductRecordUnitPriceInToman) < 10) {
            binding.tilProductRecordUnitPrice.error = "باید بیش از ده تومان باشد"
            return true
        }

        return false
    }
}
