package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.visible
import kotlin.math.pow

import net.objecthunter.exp4j.ExpressionBuilder
import net.galrevo.booking.utilModule.general.RepeatListener
import unnamed.KeyBoardListener
import unnamed.KeyboardBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Calculator keyboard shown as a bottom sheet.
 */
class KeyBoardBS(builder: Builder) : BottomSheetDialogFragment() {

    constructor() : this(Builder())
    private var initialCalculatorText: String = ""
    private val logTag: String = TAG_CONST

    /**
     * Text shown on the calculator display.
     *
     *
     * *Note:
     * Do not change this variable manually.Use [appendToDigitOnScreen] for adding input digit to calculator
     * Use [clearAllDigit] for clearing all digits
     * Use [clearDigit] for clearing from the end digit by digit
     * */
    private var calculatorText = "0"

    /**
     * Told the keyboard's text when its close (confirm) key is pressed
     */
    private var keyBoardListener: KeyBoardListener? = null

    /**
     * an string builder that takes the keyboard input from user
     */
    private val digitOnScreen: StringBuilder = StringBuilder()


    lateinit var binding: KeyboardBinding

    /**
     * Builder values are copied once here; changing the Builder after build() has no effect on
     * this sheet.
     */
    init {
        keyBoardListener = builder.listener
        initialCalculatorText = builder.initialCalculatorText
    }

    /**
     * Evaluates the expression on screen and rejects results over the limit.
     */
    private fun calculate() {

        // Padding is applied to this copy only, so digitOnScreen and the display keep exactly what
        // the user typed.
        var textAdd = digitOnScreen.toString()

        // this conditional part pads the textAdd just if textAdd contains more than one digit
        if (textAdd.length > 1) {
            // complete the expression if an operator is added to the end of the num
            if (textAdd.last().toString() == "+") {
                // A trailing operator is completed with its identity so the value is unchanged:
                // "12+" becomes "12+0" = 12 and "12*" becomes "12*1" = 12. A lone operator (length
                // 1) is left unpadded.
                textAdd += "0"
            } else if (textAdd.last().toString() == "-") {
                textAdd += "0"
            } else if (textAdd.last().toString() == "*") {
                textAdd += "1"
            } else if (textAdd.last().toString() == "/") {
                textAdd += "1"
            }
        }
        if (textAdd.length > 0) {
            if (textAdd.last().toString() == ".") {
                // A trailing decimal point is completed, so "3." is evaluated as "3.0".
                textAdd += "0"
            }
            try {
                val value = ExpressionBuilder(textAdd).build().evaluate()
                // limiting user if the result is more than 9 * 10^14
                if (value > 9.0 * 10.0.pow(14.0)) {
                    // The limit is 9 * 10^14 = 900,000,000,000,000; throwing here routes to the
                    // catch below, which shows this message and removes the last input.
                    throw ArithmeticException("شما به محدودیت محاسباتی رسیدید")
                }

            } catch (
                ex: ArithmeticException
            ) {
                ex.printStackTrace()
                Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    ex.message.toString(),
                    Snackbar.LENGTH_SHORT
                ).show()
                // clearDigit recalculates, so characters keep being removed one by one until the
                // expression is back under the limit or empty.
                clearDigit()

            } catch (
                ill: IllegalArgumentException
            ) {
                ill.printStackTrace()
                // An expression the evaluator rejects with IllegalArgumentException also loses its
                // last character, repeating until it evaluates or empties.
                clearDigit()

            }

        } else {
            // Empty input always shows "0" rather than a blank display.
            setCalculatorText("0")
        }


    }

    /**
     * Removes the last digit and recalculates
     */
    private fun clearDigit() {

        // The length is captured before deletion. With one character, the buffer becomes empty, ""
        // is shown briefly, and calculate then resets the display to "0".
        val digitOnScreenLength = digitOnScreen.length
        if (digitOnScreen.isNotEmpty()) {
            digitOnScreen.deleteCharAt(digitOnScreenLength - 1)
        }
        //if there were no digits
        if (digitOnScreenLength <= 0) {
            // Reached only when there was nothing to remove.
            setCalculatorText("0")
        } else {
            setCalculatorText(digitOnScreen.toString())
            calculate()

        }
    }
    private fun initBtnListeners() {

        binding.apply {
            digit1.setOnClickListener(numericalListener)
            digit2.setOnClickListener(numericalListener)
            digit3.setOnClickListener(numericalListener)

            digit4.setOnClickListener(numericalListener)
            digit5.setOnClickListener(numericalListener)
            digit6.setOnClickListener(numericalListener)

            digit7.setOnClickListener(numericalListener)
            digit8.setOnClickListener(numericalListener)
            digit9.setOnClickListener(numericalListener)

            digit10.setOnClickListener(numericalListener)
            digit11.setOnClickListener(numericalListener)
            digit12.setOnClickListener {
                val animation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
                digit12.startAnimation(animation)
                appendToDigitOnScreen((it as Button).text.toString())

            }
            closeButton.setOnClickListener {
                // The close key is the keyboard's confirm: it closes the sheet and reports the text.
                dismiss()
                keyBoardListener?.onKeyboardResult(calculatorText)
            }
            plusButton.setOnClickListener {
                val animation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
                plusButton.startAnimation(animation)
                appendToDigitOnScreen("+")

            }
            minusButton.setOnClickListener {

                val animation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
                minusButton.startAnimation(animation)
                appendToDigitOnScreen("-")

            }
            divideButton.setOnClickListener {

                val animation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
                divideButton.startAnimation(animation)
                appendToDigitOnScreen("/")

            }
            multiplyButton.setOnClickListener {
                val animation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
                multiplyButton.startAnimation(animation)
                appendToDigitOnScreen("*")

            }
            backspaceButton.setOnClickListener {
                val animation: Animation =
                    AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
                backspaceButton.startAnimation(animation)
                // The guard skips clearDigit on empty input, so the display is left as it is.
                if (digitOnScreen.isNotEmpty()) {
                    clearDigit()

                }
            }
            backspaceButton.setOnTouchListener(

                RepeatListener(400, 150) {
                    // repeats the backspace while the button is held
                    val animation: Animation =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
                    it.startAnimation(animation)
                    if (digitOnScreen.isNotEmpty())
                        clearDigit()
                }
            )
        }
    }

    /**
     * This property is initialised during construction, before onViewCreated calls
     * initBtnListeners, so the buttons never receive a null listener.
     */
    private val numericalListener = OnClickListener {
        val animation: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
        it.startAnimation(animation)
        // The button label itself is appended, so digit labels in the layout must be characters
        // the evaluator accepts.
        appendToDigitOnScreen((it as Button).text.toString())
    }

    /**
     * This method prepares digit so the calculation algorithm can use it.
     * @param digit is the user input that is added to the [StringBuilder]
     */
    fun appendToDigitOnScreen(digit: String) {

        //if user enters 0 or 000 at the beginning of the number the digit will not be added to string builder
        if ((digit == "0" || digit == "000") && digitOnScreen.isEmpty()) {
            // Leading "0" or "000" on empty input is dropped, so the number never starts with
            // zeros and the display stays "0".
            return
        }

        digitOnScreen.append(digit)
        setCalculatorText(digitOnScreen.toString())
        calculate()

    }

    /**
     * This method clears all digits
     */
    fun clearAllDigit() {
        digitOnScreen.clear()
        setCalculatorText("0")
    }

    /**
     * Returns whether the sheet is added and visible.
     */
    fun isShowing(): Boolean {
        return isAdded && isVisible
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Make the window background transparent
        val window = dialog.window
        // A transparent window background lets the layout's own background shape show.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    /**
     * Called when keyboard created
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = KeyboardBinding.bind(inflater.inflate(R.layout.keyboard_calc, container, false))

        return binding.root
    }
    override fun onStart() {
        super.onStart()
        // Without dimming, the screen behind the keyboard stays visible while typing.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        // Switch off a flag on the bottom sheet behavior
        (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {
                    isDraggable = false
                }
            }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set touch listener to dismiss the dialog on outside touch
        val touchOutside: View? = dialog?.window?.decorView?.findViewById(com.google.android.material.R.id.touch_outside)
        // A tap outside the sheet closes it.
        touchOutside?.setOnClickListener { dismiss() }

        // Set the initial calculator text
        binding.display.visible()
        // The initial value goes through the same zero filter and evaluation as typed input. It is
        // then cleared so a recreated view appends nothing.
        appendToDigitOnScreen(initialCalculatorText)
        initialCalculatorText = ""

        // Listeners are attached after the initial text is applied.
        initBtnListeners()
    }

    fun setCalculatorText(text: String) {

        this.calculatorText = text
        // binding is lateinit, so calling this before onCreateView throws
        // UninitializedPropertyAccessException.
        binding.display.text = text

    }

    /**
     * Builder for [KeyBoardBS].
     *
     */
    class Builder {
        /**
         * Listener for the keyboard
         */
        private var keyBoardListener: KeyBoardListener? = null

        /**
         * this is the initial value to be calculated
         */
        var initialCalculatorText: String = "0"
            /**
             * The default "0" is ignored by appendToDigitOnScreen on empty input, so the display
             * starts at "0".
             */
            private set

        /**
         * Sets the initial calculator text (previous input that user has entered before)
         */
        fun setInitialCalculatorText(text: String) = apply {initialCalculatorText = text}

        /**
         * Sets the listener
         */
        fun setListener(askListener: KeyBoardListener) = apply { keyBoardListener = askListener }

        /**
         * Gets the listener
         */
        val listener: KeyBoardListener?
            get() = keyBoardListener

        /**
         * Builds the calculator dialog.
         */
        fun build() = KeyBoardBS(this)
    }

    companion object {
        const val TAG_CONST = "KeyBoardBS"
    }
}
