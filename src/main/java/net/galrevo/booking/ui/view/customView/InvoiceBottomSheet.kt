/*
 * Shows a bottom sheet for creating an invoice, with an optional bank-card section prefilled from
 * a card number, owner name and IBAN kept in shared preferences. As the user types, text listeners
 * clear field errors and show a bank icon for the card number. The send button either confirms
 * straight away through the listener or validates the card fields first. When the entered card
 * differs from the stored one, the listener's showItemPicker call runs on the IO dispatcher, and
 * handleUpsertBankCardResponse, back on the main thread, updates the stored fields and confirms. A
 * bottom-sheet callback replaces the background with a rounded-corner shape each time the sheet
 * expands.
 */
package net.galrevo.booking.ui.view.customView

import com.google.android.material.shape.ShapeAppearanceModel
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.afterTextChanged
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.ApiResult
import unnamed.BillRecord
import unnamed.IranianBank
import unnamed.InvoiceBinding
import unnamed.ItemDialogActions
import unnamed.disable
import unnamed.getTrimmedText
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Takes its listener and description from the BillRecord. The three card fields start from shared
 * preferences and are overwritten by handleUpsertBankCardResponse after a save, so the next
 * comparison in checkBankCardExistenceAndCreateInvoice uses the saved values.
 */
class InvoiceBottomSheet(builder: BillRecord) : BaseBottomSheetFragment() {

    /**
     * No-argument constructor that passes a default BillRecord(), so the listener and description
     * then come from that record.
     */
    constructor() : this(BillRecord())

    internal val listener: ItemDialogActions? = builder.account
    private val partnerName = builder.title
    private val description = builder.description
    private val credit = builder.timestamp
    /**
     * The stored IBAN keeps its "IR" prefix, which is stripped for display in onViewCreated and
     * added back before saving.
     */
    internal var cardNumber: String? = SharedPreferencesSettingFile.getCardNumber()
    internal var cardOwnerName: String? = SharedPreferencesSettingFile.getCardName()
    internal var iban: String? = SharedPreferencesSettingFile.getIban()

    /*---------------------------------------------------------------------------------------------- Lifecycle */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Makes top corners rounded when expanded
        setRoundedCornersWhenExpanded(bottomSheetDialog)

        return bottomSheetDialog
    }

    /*---------------------------------------------------------------------------------------------- ViewBinding */
    lateinit var binding: InvoiceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Resize mode lets the sheet shrink when the keyboard opens, so the lower inputs and the
        // send button stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = InvoiceBinding.inflate(inflater, container, false)
        return binding.root
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.header.binding.closeButton.setOnClickListener {
            dismiss()
        }

        binding.header.binding.confirmButton.visibility = View.GONE
        binding.header.setHeaderText(getString(R.string.create_invoice))

        binding.descriptionText.setText(description ?: "")

        // The card section starts switched on if any one of the three stored values is non-empty,
        // and off only when all three are null or empty.
        val showCardSection =
            !(cardNumber.isNullOrEmpty() && cardOwnerName.isNullOrEmpty() && iban.isNullOrEmpty())
        binding.cardSwitch.isChecked = showCardSection
        bankCardInputVisibility(showCardSection)

        if (!cardNumber.isNullOrEmpty()) {
            binding.cardNumberText.setText(cardNumber)
        }

        if (!cardOwnerName.isNullOrEmpty()) {
            binding.cardOwnerText.setText(cardOwnerName)
        }

        if (!iban.isNullOrEmpty()) {
            // The field holds only the part after "IR"; for example, a stored "IR" followed by 24
            // digits shows just the 24 digits.
            binding.ibanText.setText(iban!!.removePrefix("IR"))
        }

        binding.cardOwnerText.afterTextChanged {
            if (it.isNotEmpty()) {
                binding.cardOwnerLayout.error = null
            }
        }

        // Either a full card number or a full IBAN is enough, so reaching 16 digits also clears
        // the IBAN error, and likewise 24 IBAN characters clear the card number error below.
        binding.cardNumberText.afterTextChanged { number ->
            binding.cardNumberLayout.error = null
            if (number.length == 16) {
                binding.ibanLayout.error = null
            }

            // Bank lookup starts only from six characters on; shorter text removes the bank icon.
            if (number.length > 5) {
                checkThroughBanksForCorrespondingNumber(number)
            } else {
                binding.cardNumberLayout.endIconMode = TextInputLayout.END_ICON_NONE
                binding.cardNumberLayout.endIconDrawable = null
            }
        }

        binding.ibanText.afterTextChanged {
            binding.ibanLayout.error = null
            if (it.length == 24) {
                binding.cardNumberLayout.error = null
            }
        }

        binding.cardSwitch.setOnCheckedChangeListener { _, isChecked ->
            bankCardInputVisibility(isChecked)
        }


        binding.sendButton.setOnClickListener {
            // With the switch off, no card data is validated or sent, and the card arguments are
            // passed as empty strings.
            if (binding.cardSwitch.isChecked) {
                checkBankCardExistenceAndCreateInvoice()
            } else {
                if (listener != null) with(binding) {
                    // dialog, card number, IBAN, card owner name, description, with bank card
                    listener.showConfirmDialog(
                        dialog,
                        "",
                        "",
                        "",
                        descriptionText.getTrimmedText(),
                        binding.cardSwitch.isChecked,
                    )
                }
            }
        }
    }

    /**
     * Show or hide bank card inputs
     */
    private fun bankCardInputVisibility(isChecked: Boolean) {
        binding.cardNumberLayout.isVisible = isChecked
        binding.cardOwnerLayout.isVisible = isChecked
        binding.ibanLayout.isVisible = isChecked
    }

    /**
     * The owner name is required whenever the card section is on; whitespace-only text counts as
     * empty.
     */
    private fun cardNameIsNotValid(): Boolean =
        binding.cardOwnerText.text.toString().trim().isEmpty()

    /**
     * A card number is valid only at exactly 16 characters after trimming.
     */
    private fun cardNumberIsNotValid(): Boolean =
        binding.cardNumberText.text.toString().trim().length != 16

    /**
     * Checks the typed part alone, since the "IR" prefix is never in the field; any length other
     * than 24 is invalid.
     */
    private fun ibanIsNotValid(): Boolean {
        val ibanInput = binding.ibanText.getTrimmedText()
        return ibanInput.length != 24 || ibanInput == "IR"
    }

    /**
     * Validates the bank card inputs; saves the bank card first when it differs from the stored one,
     * otherwise asks the listener to confirm the invoice right away
     */
    private fun checkBankCardExistenceAndCreateInvoice() {
        val cardNumberInput = binding.cardNumberText.getTrimmedText()
        val cardOwnerNameInput = binding.cardOwnerText.getTrimmedText()
        val ibanInput = binding.ibanText.getTrimmedText()
        // Blank input stays blank rather than becoming "IR", so the fallback to the stored IBAN
        // below still applies.
        val cleanIbanInput = if (ibanInput.isBlank()) "" else "IR$ibanInput"

        val cardNumberIsNotValid = cardNumberIsNotValid()
        val ibanIsNotValid = ibanIsNotValid()
        // When both are missing or malformed, both fields get an error, because at least one of
        // them is needed.
        if (cardNumberIsNotValid && ibanIsNotValid) {
            binding.cardNumberLayout.error = getString(R.string.error_empty_card_number_16_digit)
            binding.ibanLayout.error = getString(R.string.error_empty_iban_24_digit)
        } else {
            // Otherwise only a non-empty malformed value is flagged. For example, 16 card digits
            // with an empty IBAN passes, while 16 digits with a 10-character IBAN fails on the
            // IBAN.
            if (cardNumberIsNotValid && cardNumberInput.isNotEmpty()) {
                binding.cardNumberLayout.error = getString(R.string.error_empty_card_number_16_digit)
            }
            if (ibanIsNotValid && ibanInput.isNotEmpty() && ibanInput != "IR") {
                binding.ibanLayout.error = getString(R.string.error_empty_iban_24_digit)
            }
        }
        if (cardNameIsNotValid()) {
            binding.cardOwnerLayout.error = getString(R.string.error_empty_card_owner_name)
        }

        // Errors are read back from the layouts, so an error set earlier and not yet cleared by a
        // text listener also blocks sending.
        val hasCardNumberError = binding.cardNumberLayout.error != null
        val hasIbanError = binding.ibanLayout.error != null
        if (binding.cardOwnerLayout.error == null && !hasCardNumberError && !hasIbanError) {
            // Empty inputs fall back to the stored values
            val newCardNumber = cardNumberInput.takeIf { it.isNotBlank() } ?: cardNumber ?: ""
            val newCardOwnerName = cardOwnerNameInput.takeIf { it.isNotBlank() } ?: cardOwnerName ?: ""
            val newIban = cleanIbanInput.takeIf { it.isNotBlank() } ?: iban ?: ""

            // Only a change against the stored values triggers a save. For example, if the fields
            // are left empty and stored values exist, all three fall back, compare equal, and the
            // invoice is confirmed at once.
            if (newCardNumber != cardNumber || newCardOwnerName != cardOwnerName || newIban != iban) {
                // The button stays disabled until handleUpsertBankCardResponse re-enables it,
                // which blocks repeated saves while the request runs.
                binding.sendButton.disable()
                lifecycle.coroutineScope.launch(Dispatchers.IO) {
                    // The listener upserts the card (showItemPicker is that suspend call);
                    // without a listener the response is null.
                    val responseUpsertBankCard = listener?.showItemPicker(
                        newCardNumber, newIban, newCardOwnerName
                    ) as ApiResult<Any?>?
                    withContext(Dispatchers.Main) {
                        // The handler touches views, so it runs on the main dispatcher; it
                        // receives the raw inputs, not the fallback values.
                        handleUpsertBankCardResponse(
                            responseUpsertBankCard,
                            cardNumberInput,
                            cleanIbanInput,
                            cardOwnerNameInput,
                        )
                    }
                }
                // Returning here leaves the confirm call to the response handler, so the listener
                // is not asked twice.
                return
            }

            listener?.showConfirmDialog(
                dialog,
                cardNumberInput,
                cleanIbanInput,
                cardOwnerNameInput,
                binding.descriptionText.getTrimmedText(),
                binding.cardSwitch.isChecked,
            )
        }
    }

    /**
     * Shows the icon of the bank matching the entered card number
     */
    private fun checkThroughBanksForCorrespondingNumber(text: String) {
        // Every matching bank sets the icon in turn, so when several codes match, the last one in
        // declaration order is shown.
        for (bank in IranianBank.values()) {
            if (text.startsWith(bank.code)) {
                binding.cardNumberLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
                binding.cardNumberLayout.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), bank.icon)
            }
        }
    }

    /**
     * Makes Top corners rounded whenever this {@link BottomSheetDialog} is expanded
     *
     * @param bottomSheetDialog which is a dialog
     */
    private fun setRoundedCornersWhenExpanded(bottomSheetDialog: BottomSheetDialog) {
        // The callback gets a bound reference to createMaterialShapeDrawable, so it builds the
        // shape with this fragment's context.
        bottomSheetDialog.behavior.addBottomSheetCallback(
            BottomSheetBackgroundCallback(::createMaterialShapeDrawable)
        )
    }

    /**
     * Only the expanded state swaps the background; the other states keep the current one.
     */
    private class BottomSheetBackgroundCallback(
        private val createDrawable: (View) -> MaterialShapeDrawable,
    ) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                // A new drawable is built from the current background on each expansion.
                ViewCompat.setBackground(bottomSheet, createDrawable(bottomSheet))
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * Requires the sheet background to be a MaterialShapeDrawable, or the cast below throws. Only
     * the corner shape comes from the style; fill, tint, elevation and stroke are copied, so the
     * rest of the look stays the same.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        // Create a ShapeDrawable with rounded corners
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        // Get the current drawable of the BottomSheetDialog
        val currentDrawable = bottomSheet.background as MaterialShapeDrawable

        // Initialize the new MaterialShapeDrawable with the ShapeAppearanceModel
        val newMaterialDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            // Sets up elevation overlay colours from the theme before the copied elevation is
            // applied.
            initializeElevationOverlay(context)
            fillColor = currentDrawable.fillColor
            tintList = currentDrawable.tintList

            elevation = currentDrawable.getElevation()
            strokeWidth = currentDrawable.getStrokeWidth()
            strokeColor = currentDrawable.getStrokeColor()
        }

        return newMaterialDrawable
    }
}
