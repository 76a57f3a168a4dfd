/*
 * Shows one text input in a bottom sheet and hands the entered text to a listener once a validator
 * accepts it. All fields are read in onViewCreated, so they must be set before the view is
 * created; onCreateView inflates the binding that every later step uses. The confirm button, the
 * keyboard's Done action and the chips all work on the same input: Done triggers confirm, and a
 * chip replaces the text. Chips come from autoDetectValues, which is observed for the view's
 * lifetime.
 */
package net.galrevo.booking.ui.view.customView

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import kotlin.ranges.coerceAtMost
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.visible
import unnamed.CallbackTextWatcher
import unnamed.SingleLineBottomSheetBuilder
import unnamed.SingleLineSheetBinding
import unnamed.SingleLineValidator
import unnamed.UnitSelectionListener
import unnamed.applyTextChange
import unnamed.getTrimmedText

/**
 * The builder creates this sheet (its build()). The box title, hint, suffix and input type are not
 * copied from it, so they stay null unless set on the instance before the view is created.
 */
class SingleLineBottomSheet(builder: SingleLineBottomSheetBuilder) : BaseBottomSheetFragment() {

    /**
     * Passes a fresh builder, so the builder-supplied fields get whatever a new builder holds.
     */
    constructor() : this(SingleLineBottomSheetBuilder())

    lateinit var binding: SingleLineSheetBinding
    var predefinedValue: String? = null
    var onSingleLineBottomSheetListener: UnitSelectionListener? = null
    var validator: SingleLineValidator? = null
    var stringType: Int? = null
    var boxTitle: String? = null
    var boxHint: String? = null
    var boxSuffix: String? = null
    var boxInputType: Int? = null
    var maxChar: Int? = null
    var title: String? = null
    var errorMessage: String? = null
    /**
     * Starts empty, so the first observation adds no chips and the group stays hidden.
     */
    var autoDetectValues = MutableLiveData<List<String>>(emptyList())

    init {
        this.predefinedValue = builder.predefinedValue
        this.onSingleLineBottomSheetListener = builder.listener
        this.stringType = builder.stringType
        this.validator = builder.validator
        this.maxChar = builder.maxChar
        this.errorMessage = builder.errorMessage
        this.title = builder.title
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resize mode lets the sheet shrink above the soft keyboard instead of being covered by
        // it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = SingleLineSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        predefinedValue?.let {
            // A value of "0" is shown as an empty field rather than a literal zero.
            if (it == "0") predefinedValue = ""
            binding.input.setText(predefinedValue)
            // Puts the cursor at the end but no further than 30; a 45-character value leaves it at
            // 30.
            binding.input.setSelection(predefinedValue!!.length.coerceAtMost(30))
        }
        boxSuffix?.let {
            binding.inputLayout.suffixText = it
        }
        maxChar?.let {
            val maxChar = it
            // Only when the type is exactly TYPE_CLASS_NUMBER does the length filter allow a third
            // more characters than the counter shows. For example, maxChar 9 gives step 3 and a
            // filter of 12, while other types use step 0.
            val step = if (boxInputType != null && boxInputType == InputType.TYPE_CLASS_NUMBER) {
                maxChar / 3
            } else
                0
            binding.input.filters = arrayOf(InputFilter.LengthFilter(maxChar + step))
            binding.inputLayout.counterMaxLength = maxChar
            binding.inputLayout.isCounterEnabled = true
        }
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

        // The layout's error is cleared on edits for every input type; the branches below may add
        // a formatting watcher as well.
        binding.input.removeErrorOnTextChange(binding.inputLayout)
        // Picks a watcher by the exact input type. Number with decimal flag, or decimal flag
        // alone, gets CallbackTextWatcher with 0, and plain number gets it with 1. Each of these
        // runs applyTextChange and then clears the error; a null or other type gets only error
        // clearing.
        if (boxInputType == null || boxInputType != (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
            if (boxInputType == null || boxInputType != InputType.TYPE_CLASS_NUMBER) {
                if (boxInputType == null || boxInputType != InputType.TYPE_NUMBER_FLAG_DECIMAL) {
                    binding.input.removeErrorOnTextChange(binding.inputLayout)
                } else {
                    binding.input.addTextChangedListener(CallbackTextWatcher(binding.input, { editText, watcher, text ->
                        applyTextChange(editText, watcher, text)
                        (editText as TextInputEditText).removeErrorOnTextChange(binding.inputLayout)
                    }, 0))
                }
            } else {
                binding.input.addTextChangedListener(CallbackTextWatcher(binding.input, { editText, watcher, text ->
                    applyTextChange(editText, watcher, text)
                    (editText as TextInputEditText).removeErrorOnTextChange(binding.inputLayout)
                }, 1))
            }
        } else {
            binding.input.addTextChangedListener(CallbackTextWatcher(binding.input, { editText, watcher, text ->
                applyTextChange(editText, watcher, text)
                (editText as TextInputEditText).removeErrorOnTextChange(binding.inputLayout)
            }, 0))
        }

        // Trimmed text that fails validation shows errorMessage and keeps the sheet open; valid
        // text goes to the listener and the sheet closes. Both validator and listener must be
        // non-null here, or the !! throws.
        binding.header.binding.confirmButton.setOnClickListener {
            val text = binding.input.getTrimmedText()
            if (!validator!!.isValid(text)) {
                binding.inputLayout.error = errorMessage
                return@setOnClickListener
            }
            onSingleLineBottomSheetListener!!.onPositiveClicked(text)
            if (dialog != null) dialog!!.dismiss()
        }

        binding.header.binding.closeButton.setOnClickListener {
            if (dialog != null) dialog!!.dismiss()
        }
        binding.input.requestFocus()

        // Runs after boxInputType is applied, so a non-null stringType overrides it, while the
        // watcher choice above still follows boxInputType.
        if (stringType != null) {
            binding.input.inputType = stringType!!
        }

        binding.input.isClickable = true

        // Done goes through the same validation as the confirm button, and other actions return
        // false so default handling continues.
        binding.input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.header.binding.confirmButton.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.chipGroup.gone()
        // Each emission appends chips without removing earlier ones, and an empty list never hides
        // a group that is already shown.
        autoDetectValues.observe(viewLifecycleOwner) { categories ->
            if (categories.isNotEmpty()) {
                binding.chipGroup.visible()
            }
            for (category in categories) {
                funAddChip(binding.chipGroup, category)
            }
        }
    }

    /**
     * Inflated without attaching, then added explicitly once its text and click handler are set.
     */
    private fun funAddChip(chipGroup: ChipGroup, chipText: String) {
        val chip = LayoutInflater.from(requireContext())
            .inflate(R.layout.simple_chip_layout, chipGroup, false) as Chip
        chip.text = chipText
        chip.setOnClickListener {
            // Replaces the whole input with the chip's text and moves the cursor to its end.
            binding.input.setText((it as Chip).text.toString())
            binding.input.setSelection(it.text.toString().length)
        }
        chipGroup.addView(chip)
    }
}
