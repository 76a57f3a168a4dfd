/*
 * Shows a bottom sheet with one phone-number field, validates the entry, reports it through a
 * UnitSelectionListener and can offer detected numbers as tappable chips. Builder carries the
 * prefilled text, the listener, a late input type and the title, and the init block copies them
 * in. onViewCreated applies them to the SingleLineSheetBinding, installs validation on the confirm
 * button and routes the keyboard's Done action to that same button. The autoDetectValues LiveData
 * is observed for the view's lifetime, and on confirm the entry is compared with the stored phone
 * read through SharedPreferencesSettingFile so the user's own number is refused.
 */
package net.galrevo.booking.ui.view.customView

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.addPersian2English
import net.galrevo.booking.utilModule.general.changeTo98
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.isValidPhon
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.visible
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.SingleLineSheetBinding
import unnamed.UnitSelectionListener
import unnamed.getTrimmedText
import androidx.lifecycle.MutableLiveData as Mutex

/**
 * Builder supplies the prefilled text, the listener, the late input type and the title.
 */
class PhoneEntryBottomSheet private constructor(builder: Builder) : BaseBottomSheetFragment() {
    var boxTitle: String? = null
    var onSingleLineBottomSheetListener: UnitSelectionListener? = null
    var title: String? = null
    var predefinedValue: String? = null
    /**
     * A MutableLiveData imported under the alias Mutex; posting a list to it after the view exists
     * adds chips through the observer set up in onViewCreated.
     */
    var autoDetectValues = Mutex<List<String>>(emptyList())
    var boxSuffix: String? = null
    var boxHint: String? = null
    /**
     * Builder has no matching field, so this is only set by direct property access; null falls to
     * the else branch of the when below.
     */
    var boxInputType: Int? = null
    var stringType: Int? = null
    lateinit var binding: SingleLineSheetBinding

    constructor() : this(Builder())


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Asks the dialog window to resize when the soft keyboard opens so the field and buttons
        // stay above it; if dialog is null the call is skipped.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding = SingleLineSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A prefilled value of exactly 0 is shown as an empty field, and the cursor goes to the
        // end, capped at position 30.
        predefinedValue?.let {
            if (it == "0") {
                predefinedValue = ""
            }
            binding.input.setText(predefinedValue)
            binding.input.setSelection(predefinedValue!!.length.coerceAtMost(30))

        }
        boxSuffix?.let {
            binding.inputLayout.suffixText = boxSuffix
        }
        binding.input.maxEms = 11
        binding.inputLayout.counterMaxLength = 11
        binding.inputLayout.isCounterEnabled = true
        binding.input.filters = arrayOf(android.text.InputFilter.LengthFilter(11))
        title?.let {
            binding.header.binding.titleText.text = it
        }
        boxTitle?.let {
            binding.inputLayout.hint = it
        }
        boxHint?.let {
            binding.input.hint = it
        }
        boxInputType?.let {
            binding.input.inputType = it
        }
        binding.input.removeErrorOnTextChange(binding.inputLayout)
        // Matches the exact flag value in order. Number combined with decimal, and decimal alone,
        // attach addPersian2English with 0, and number alone attaches it with 1. Anything else,
        // including null, only clears the error on edits.
        when (boxInputType) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> binding.input.addPersian2English(0) { editText, _, _ ->
                editText.removeErrorOnTextChange(binding.inputLayout)
            }
            InputType.TYPE_CLASS_NUMBER -> binding.input.addPersian2English(1) { editText, _, _ ->
                editText.removeErrorOnTextChange(binding.inputLayout)
            }
            InputType.TYPE_NUMBER_FLAG_DECIMAL -> binding.input.addPersian2English(0) { editText, _, _ ->
                editText.removeErrorOnTextChange(binding.inputLayout)
            }
            else -> binding.input.removeErrorOnTextChange(binding.inputLayout)
        }


        // Blank input is sent as it is and closes the sheet. Otherwise the text must pass
        // isValidPhon, be all digits and differ from the user's stored number; each failure shows
        // an error and keeps the sheet open. The listener is read with !!, so it must be set
        // before confirm runs.
        binding.header.binding.confirmButton.setOnClickListener {
            if (binding.input.getTrimmedText().isNullOrBlank()) {
                onSingleLineBottomSheetListener!!.onPositiveClicked(binding.input.getTrimmedText())
                dialog?.dismiss()
            } else if (!binding.input.getTrimmedText()
                    .isValidPhon() ||
                !TextUtils.isDigitsOnly(binding.input.getTrimmedText())
            ) {
                binding.inputLayout.error = "شماره معتبر نیست!"
            } else if (userHasEnteredHisOwnNumber(binding.input.getTrimmedText())) {
                binding.inputLayout.error = getString(R.string.not_your_own_number)
            } else {
                onSingleLineBottomSheetListener!!.onPositiveClicked(binding.input.getTrimmedText())
                dialog?.dismiss()
            }
        }

        binding.header.binding.closeButton.setOnClickListener { dialog?.dismiss() }
        binding.input.requestFocus()
        // Applied after boxInputType, so when both are set this value is the one the field ends up
        // with.
        stringType?.let {
            binding.input.inputType = it
        }
        binding.input.isClickable = true
        // Pressing Done on the keyboard runs the same validation as the confirm button and returns
        // true to consume the action; other actions return false so default handling continues.
        binding.input.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.header.binding.confirmButton.performClick()
                handled = true
            }
            handled
        }



        // The chip row starts hidden and becomes visible only once a non-empty list arrives; each
        // emitted list adds one chip per entry.
        binding.chipGroup.gone()
        autoDetectValues.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.chipGroup.visible()
            }
            it.forEach { phoneNumber ->
                funAddChip(binding.chipGroup, phoneNumber)
            }
        }


    }


    /**
     * Placed after the property declarations so their initializers run first and do not overwrite
     * the copied builder values; boxTitle, boxHint, boxSuffix and boxInputType are not copied
     * here.
     */
    init {
        this.predefinedValue = builder.predefinedValue
        this.onSingleLineBottomSheetListener = builder.listener
        this.stringType = builder.stringType
        this.title = builder.title


    }
    /**
     * Trims the entry and normalizes it with changeTo98 before comparing it to the stored phone,
     * so the two must match in that normalized form.
     */
    private fun userHasEnteredHisOwnNumber(enteredNumber: String):Boolean{
        val fixedNumber = enteredNumber.trim().changeTo98()
        return (SharedPreferencesSettingFile.getphone(requireActivity()) == fixedNumber)
    }

    /**
     * Inflates a Chip without attaching it and then adds it to parentView; tapping the chip copies
     * its text into the input and moves the cursor to the end.
     */
    private fun funAddChip(parentView: ChipGroup, name: String) {
        // Inflate the simple_chip_layout (a Chip view).
        val chipGroup = LayoutInflater.from(requireContext())
            .inflate(R.layout.simple_chip_layout, parentView, false) as Chip

        val chip = chipGroup
        // Set the text as displayed title
        chip.text = name
        chip.setOnClickListener {
            binding.input.setText((it as Chip).text.toString())
            binding.input.setSelection((it).text.toString().length)
        }
        // Add the chip into the chip group.
        parentView.addView(chip)
    }

    /**
     * Fields are assigned directly rather than through chained setters, and build passes this
     * builder to the private constructor.
     */
    class Builder {
        var predefinedValue: String? = null
        var title: String? = null
        var listener: UnitSelectionListener? = null
        var stringType: Int? = null

        fun build() = PhoneEntryBottomSheet(this)
    }
}
