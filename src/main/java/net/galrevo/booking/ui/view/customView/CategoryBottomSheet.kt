/*
 * Shows a bottom sheet with one text field where the user types a category or picks one from
 * chips, configured entirely from a Builder. onViewCreated applies the stored options to the
 * field, adds input watchers and starts a main-thread coroutine that loads the category list and
 * builds one chip per entry. A text watcher keeps selectedCategory and the checked chip in step
 * with what is typed. The result leaves through the listener's onPositiveClicked, either from the
 * confirm button and the keyboard's Done action or at once from a chip tap, and the sheet then
 * closes. onDestroyView cancels the loading job.
 */
package net.galrevo.booking.ui.view.customView

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo

import androidx.core.view.children
import androidx.core.view.isVisible

import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.createChoiceChip
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.replacePersianDigitsWithEnglishDigits

import unnamed.CallbackTextWatcher
import unnamed.SingleLineSheetBinding
import unnamed.UnitSelectionListener
import unnamed.getTrimmedText
import unnamed.applyTextChange

/**
 * Every setting is copied from the Builder when the sheet is constructed; build() creates one, and
 * the no-argument constructor is only for the system to re-create it.
 */
class CategoryBottomSheet private constructor(builder: Builder) : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and used by every later step; it is not reset when the view is
     * destroyed.
     */
    lateinit var binding: SingleLineSheetBinding

    private var title: String? =builder.getTitle()
    private var boxInputType: Int? =builder.getBoxInputType()
    private var boxTitle: String? =builder.getBoxTitle()
    private var boxHint: String? =builder.getBoxHint()
    private var boxSuffix: String? =builder.getBoxSuffix()
    private var predefinedCategory: String? =builder.getPredefinedCategory()
    /**
     * Holds the category equal to the input text, or the tapped chip's category, and is null
     * otherwise; the confirm button reports it before falling back to the raw text.
     */
    var selectedCategory: String? = null
    /**
     * Empty until the loading coroutine assigns it; each chip's id is its index in this list.
     */
    private var categories: List<String> = ArrayList()
    private var stringType: Int? = builder.getStringType()
    private var maxChar: Int? = builder.getMaxChar()
    private var errorMessage: String? = builder.getErrorMessage()

    private var listener: UnitSelectionListener? = builder.getListener()
    /** Gives the categories the sheet offers as chips (read by the screen that opens the sheet). */
    private var categoriesSource: (suspend () -> List<String>)? = builder.getCategoriesSource()
    /**
     * Kept so the loading coroutine can be cancelled in onDestroyView, because its scope has no
     * lifecycle of its own.
     */
    private var categoriesJob: Job? = null

    /**
     * Uses an empty Builder, so every option, the listener and the source are null: a sheet made
     * this way loads no chips, and its listener calls do nothing.
     */
    constructor() : this(Builder())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Resize mode lets the keyboard shrink the window instead of covering the field; nothing
        // happens if the dialog is null.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        binding = SingleLineSheetBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        predefinedCategory?.let {
            binding.input.setText(it)
            // The cursor goes to the end of the text but never past index 30, e.g. 12 characters
            // puts it at 12 and 40 puts it at 30.
            binding.input.setSelection(it.length.coerceAtMost(30))
        }
        boxSuffix?.let {
            binding.inputLayout.suffixText =it
        }
        maxChar?.let {
            // The same number sets the field's maximum width in ems and the counter limit, and the
            // counter is then shown.
            binding.input.setMaxEms(maxChar!!)
            binding.inputLayout.counterMaxLength=maxChar!!
            binding.inputLayout.isCounterEnabled=true
        }
        title?.let { binding.header.binding.titleText.text=it }
        boxTitle?.let { binding.inputLayout.hint=it }
        boxHint?.let { binding.input.hint=it }
        boxInputType?.let { binding.input.inputType=it }
        binding.input.removeErrorOnTextChange(binding.inputLayout)

        // Exact matches only: other combined types take the else
        // branch.
        when(boxInputType){
            // Plain number input gets a CallbackTextWatcher with 1 as its last argument, while the
            // decimal types below pass 0; both run removeErrorOnTextChange again from inside the
            // callback.
            InputType.TYPE_CLASS_NUMBER->{
                val etInput = binding.input
                etInput.addTextChangedListener(
                    CallbackTextWatcher(etInput, { input: View, watcher: TextWatcher, text: String ->
                        applyTextChange(input, watcher, text)
                        (input as TextInputEditText).removeErrorOnTextChange(binding.inputLayout)
                    }, 1)
                )
            }
            // Matches the decimal flag alone or together with the number class; adding any other
            // flag, such as TYPE_NUMBER_FLAG_SIGNED, sends the type to the else branch.
            InputType.TYPE_NUMBER_FLAG_DECIMAL, InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL->{
                val etInput = binding.input
                etInput.addTextChangedListener(
                    CallbackTextWatcher(etInput, { input: View, watcher: TextWatcher, text: String ->
                        applyTextChange(input, watcher, text)
                        (input as TextInputEditText).removeErrorOnTextChange(binding.inputLayout)
                    }, 0)
                )
            }
            else->binding.input.removeErrorOnTextChange(binding.inputLayout)

        }


        // Matches the typed text against the categories (ignoring Persian/English digit differences) and syncs the chips.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val enteredText = s?.trim().toString()
                val enteredTextEn = enteredText.replacePersianDigitsWithEnglishDigits()

                // Presence is tested after digit conversion on both sides, but selectedCategory
                // takes only a category equal to the trimmed text with its digits as typed.
                if (categories.any { it.replacePersianDigitsWithEnglishDigits() == enteredTextEn }) {
                    val matchingCategory = categories.firstOrNull { it == enteredText }
                    selectedCategory = matchingCategory
                    // child.id indexes categories because each chip was created with its list
                    // index as its id.
                    binding.chipGroup.children.forEachIndexed { _, child ->
                        val chip = child as Chip
                        chip.isChecked = categories[chip.id].replacePersianDigitsWithEnglishDigits() ==
                            enteredText.replacePersianDigitsWithEnglishDigits()
                    }
                } else {
                    binding.chipGroup.children.forEachIndexed { _, child ->
                        (child as Chip).isChecked = false
                        selectedCategory = null
                    }
                }
            }
        })

        // Reports in this order: the selected category; otherwise the trimmed text if it is not
        // blank; otherwise null. For example, typing "  Food  " with no matching category reports
        // "Food".
        binding.header.binding.confirmButton.setOnClickListener{
            selectedCategory?.let {
                listener?.onPositiveClicked(it)
            } ?: run {
                val categoryName = binding.input.getTrimmedText()
                if (categoryName.isNotBlank()) {
                    listener?.onPositiveClicked(categoryName)
                } else {
                    listener?.onPositiveClicked(null)
                }
            }
            // The sheet closes only after the listener has been called.
            dialog?.dismiss()
        }
        binding.header.binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }
        binding.input.requestFocus()
        // Runs after boxInputType was applied, so stringType replaces it when both are set; the
        // number watchers above were still chosen from boxInputType.
        stringType?.let { binding.input.inputType=it }
        binding.input.isClickable=true
        // Done goes through the same path as tapping confirm, so keyboard and button give the same
        // result.
        binding.input.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.header.binding.confirmButton.performClick()
                true
            } else {
                false
            }
        }
        // The chips stay hidden until the loaded list proves non-empty.
        binding.chipGroup.gone()
        categoriesJob = CoroutineScope(Dispatchers.Main).launch {
            // With no source the list is empty, so the chip group stays hidden and no chips are
            // created.
            categories = categoriesSource?.invoke() ?: ArrayList()
            binding.chipGroup.isVisible = categories.isNotEmpty()
            // Each chip starts checked when its digit-converted text equals the digit-converted
            // predefined category.
            categories.forEachIndexed { index, category ->
                binding.chipGroup.createChoiceChip(
                    requireContext(),
                    category ?: "-",
                    index,
                    predefinedCategory?.replacePersianDigitsWithEnglishDigits() == category.replacePersianDigitsWithEnglishDigits()
                ) { chip ->
                    val selectedCategory =
                        categories.firstOrNull { it == categories[chip.id] }
                    // A chip tap reports the category at once and closes the sheet, without going
                    // through the confirm button.
                    if (selectedCategory != null) {
                        this@CategoryBottomSheet.selectedCategory = selectedCategory
                        listener?.onPositiveClicked(selectedCategory)
                        dismiss()
                    } else {
                        this@CategoryBottomSheet.selectedCategory = null
                        binding.input.setText("")
                    }
                }
            }
        }



    }

    /**
     * Cancelling here stops a still-running load from touching the binding after the view is gone.
     */
    override fun onDestroyView() {
        categoriesJob?.cancel()
        categoriesJob = null
        super.onDestroyView()
    }

    /**
     * Each setter stores one option and returns the same Builder for chaining; the getters exist
     * so the sheet's constructor can copy the options.
     */
    class Builder {
        private var title: String? = null
        private var boxTitle: String? = null
        private var boxHint: String? = null
        private var boxSuffix: String? = null
        private var predefinedCategory: String? = null
        private var stringType: Int? = null
        private var boxInputType: Int? = null
        private var maxChar: Int? = null
        private var errorMessage: String? = null

        private var listener: UnitSelectionListener? = null
        private var categoriesSource: (suspend () -> List<String>)? = null

        fun setTitle(title: String) = apply {
            this.title = title
        }

        fun setBoxTitle(boxTitle: String) = apply {
            this.boxTitle = boxTitle
        }

        fun setBoxHint(boxHint: String) = apply {
            this.boxHint = boxHint
        }
        fun setBoxSuffix(boxSuffix: String) = apply {
            this.boxSuffix = boxSuffix
        }

        fun setPredefinedCategory(category: String?) = apply {
            this.predefinedCategory = category
        }

        fun setListener(listener: UnitSelectionListener?) = apply {
            this.listener = listener
        }
        fun setCategoriesSource(categoriesSource: suspend () -> List<String>) = apply {
            this.categoriesSource = categoriesSource
        }
        fun setStringType(stringType: Int?) = apply {
            this.stringType = stringType
        }
        fun setBoxInputType(boxInputType: Int) = apply {
            this.boxInputType = boxInputType
        }
        fun setMaxChar(maxChar: Int?) = apply {
            this.maxChar = maxChar
        }
        fun setErrorMessage(errorMessage: String?) = apply {
            this.errorMessage = errorMessage
        }
        /**
         * Each call makes a new sheet from the Builder's current values; the listener and source
         * are shared between such sheets, not copied.
         */
        fun build(): CategoryBottomSheet {
            return CategoryBottomSheet(this)
        }

        fun getTitle(): String? = title
        fun getBoxTitle(): String? = boxTitle
        fun getBoxHint(): String? = boxHint
        fun getBoxSuffix(): String? = boxSuffix
        fun getPredefinedCategory(): String? = predefinedCategory
        fun getMaxChar(): Int? = maxChar
        fun getStringType(): Int? = stringType
        fun getBoxInputType(): Int? = boxInputType
        fun getErrorMessage(): String? = errorMessage
        fun getListener(): UnitSelectionListener? = listener
        fun getCategoriesSource(): (suspend () -> List<String>)? = categoriesSource
    }
}
