/*
 * Collects a bank card number and its owner's name in a fully expanded bottom sheet, prefilled
 * from the saved settings, and hands them to a registered listener. onViewCreated wires the text
 * watchers, restores the saved values and sets up the header buttons. The card number watcher
 * calls checkThroughBanksForCorrespondingNumber to show a bank icon once enough characters are
 * typed. Confirm checks both fields and, only when both pass, builds a CardNumberBody, gives it to
 * the listener and dismisses.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.afterTextChanged
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.CardNumberBody
import unnamed.CardNumberListener
import unnamed.DialogCardNumberBinding
import unnamed.IranianBank
import unnamed.getTrimmedText
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetCardNumber : BaseBottomSheetFragment() {

    /**
     * When this is null, confirming still closes the sheet but reports nothing.
     */
    private var listener: CardNumberListener? = null

    lateinit var binding: DialogCardNumberBinding

    fun setListener(listener: CardNumberListener) {
        this.listener = listener
    }

    fun removeListener() {
        this.listener = null
    }

    companion object {

        @Volatile
        private var instance: BottomSheetCardNumber? = null

        @Deprecated("this pattern is not necessary for this screen, i wont delete it in case of emergency")
        fun getInstance(): BottomSheetCardNumber {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: BottomSheetCardNumber().also { instance = it }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Expands the sheet fully when it appears instead of opening at its peek height; the !!
        // throws if the bottom sheet frame is not found.
        dialog.setOnShowListener { di ->
            val bs = (di as BottomSheetDialog)
                .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bs!!)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=DialogCardNumberBinding.inflate(inflater,container,false)
        // Resizes the window for the keyboard so the fields stay visible above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val existentCardNumber = SharedPreferencesSettingFile.getCardNumber()
        val existentCardName = SharedPreferencesSettingFile.getCardName()


        // Registered before the saved number is restored below, so that setText also runs this
        // check and shows the bank icon.
        binding.cardNumberField.afterTextChanged {
            binding.cardNumberLayout.error = null

            // Typing a sixth character starts the bank lookup, and deleting back to five or fewer
            // removes any icon.
            if (it.length > 5)
                checkThroughBanksForCorrespondingNumber(it)
            else {
                binding.cardNumberLayout.endIconMode = END_ICON_NONE

                binding.cardNumberLayout.endIconDrawable = null
            }
        }

        if (existentCardName != null) {
            binding.cardOwnerField.setText(existentCardName)
        } else {
            binding.cardOwnerField.text?.clear()
        }

        if (existentCardNumber != null) {
            binding.cardNumberField.setText(existentCardNumber)
        } else {
            binding.cardNumberField.text?.clear()
        }

        // Puts the cursor after the restored text so typing continues at its end.
        binding.cardNumberField.text?.let { binding.cardNumberField.setSelection(it.length) }

        binding.cardOwnerField.afterTextChanged { binding.cardOwnerLayout.error = null }
        binding.header.binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.header.binding.confirmButton.setOnClickListener {

            // Both checks run independently, so both fields can show their errors at the same
            // time.
            if (cardNumberIsNotValid()) {
                binding.cardNumberLayout.error = getString(R.string.error_empty_card_number_16_digit)
            }

            if (cardNameIsNotValid()) {
                binding.cardOwnerLayout.error = getString(R.string.error_empty_card_owner_name)
            }


            if (!cardNameIsNotValid() && !cardNumberIsNotValid()) {
                // Blocks further taps while the sheet closes, so the card is not submitted twice.
                binding.header.binding.confirmButton.isClickable = false
                val cardNumberBody = CardNumberBody(
                    binding.cardNumberField.getTrimmedText(), binding.cardOwnerField.getTrimmedText()
                )
                listener?.onSubmitCardNumberClick(cardNumberBody)
                dismiss()
            }
        }


        binding.cardNumberField.requestFocus()

    }

    /**
     * Only the trimmed length counts: 16 characters pass, 15 or 17 fail, and inner spaces count as
     * characters.
     */
    private fun cardNumberIsNotValid() =
        binding.cardNumberField.text.toString().trim().length != 16

    private fun cardNameIsNotValid() =
        binding.cardOwnerField.text.toString().trim().isEmpty()


    /**
     * Each bank whose code prefixes the input sets the icon, so with several matches the last one
     * in values() order wins.
     */
    private fun checkThroughBanksForCorrespondingNumber(cardNumber: String) {
        for (bank in IranianBank.values())
            if (cardNumber.startsWith(bank.code)) {
                binding.cardNumberLayout.endIconMode = END_ICON_CUSTOM
                binding.cardNumberLayout.endIconDrawable = ContextCompat.getDrawable(requireContext(), bank.icon)
            }
    }

}
