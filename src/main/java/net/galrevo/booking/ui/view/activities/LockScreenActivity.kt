/*
 * Shows a PIN entry screen whose numeric keypad is built in code as four rows of three CustomKey
 * views, all sharing this activity's click handler. Key taps only edit the otp field; what happens
 * as the PIN grows is left to the TextWatcher chosen from the "status" intent extra. If the extra
 * is missing or has no matching case, no watcher is attached and the field just collects digits.
 */
package net.galrevo.booking.ui.view.activities

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import java.util.Locale
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.customView.CustomKey
import net.galrevo.booking.utilModule.general.invisible
import net.galrevo.booking.utilModule.general.visible
import unnamed.ActivityLockScreenBinding
import unnamed.ContinueAppPinCodeWatcher
import unnamed.PinCodeTextWatcher
import unnamed.PinCodeWatcher
import unnamed.PinCodeToggleWatcher

class LockScreenActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityLockScreenBinding
    @JvmField
    var pinCode: String = ""

    companion object {
        const val initialCount = 0
    }

    /**
     * Inflates the custom toast layout, sets its message, fixes its size at 300 by 60 pixels and
     * shows it briefly, 100 pixels above the bottom edge.
     */
    fun showToast2(str: String) {
        val layoutInflater = context.layoutInflater
        val layout: View = layoutInflater.inflate(R.layout.toast, context.findViewById(R.id.toast))
        val textView = layout.findViewById<TextView>(R.id.tv_message_toast)
        textView.text = str
        layout.layoutParams = LinearLayout.LayoutParams(300, 60)
        val toast = Toast(baseContext)
        toast.setGravity(Gravity.BOTTOM, 0, 100)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }


    /**
     * Keys are stored in creation order, which is row by row, so a key's position here equals its
     * index in keySymbols.
     */
    private val keys = ArrayList<CustomKey>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 'F' marks an invisible filler key, 'B' the backspace key
        val keySymbols: Array<Any?> =
            arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 'F', 0, 'B')
        // Add letters to the CustomKeyboard
        for (i in 0..3) {
            // Every row and every key gets weight 1, so the four rows split the keyboard height
            // evenly and the three keys in a row split its width evenly.
            val horizontalLayout = LinearLayout(baseContext)
            horizontalLayout.orientation = LinearLayout.HORIZONTAL
            horizontalLayout.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1f
            )
            binding.keyboard.addView(horizontalLayout)
            for (j in 0..2) {
                val key = CustomKey(baseContext)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f
                )
                layoutParams.setMargins(5, 5, 5, 5)
                key.layoutParams = layoutParams
                // The symbol index is row times three plus column: row 1, column 1 gives index 4,
                // the digit 5; row 3, column 0 gives 9, the filler 'F'; and row 3, column 2 gives
                // 11, the backspace 'B'.
                val symbol = keySymbols[i * 3 + j]
                // The backspace key is marked by visibilityModeTextView being false, which is
                // exactly the test onClick uses to delete instead of append.
                if (symbol == 'B') {
                    key.visibilityModeTextView = false
                    key.visibilityModeIcon = true
                    key.icon = ContextCompat.getDrawable(this, R.drawable.ic_backspace)
                } else {
                    key.visibilityModeTextView = true
                    key.visibilityModeIcon = false
                    key.text = symbol.toString()
                }
                keys.add(key)
                horizontalLayout.addView(key)
                // The filler is hidden only after it has been added, so it still sits in the row
                // and in keys and still receives the click listener below.
                if (symbol == 'F') {
                    key.invisible()
                }
            }
        }
        for (key in keys) {
            key.setOnClickListener(this)
        }

        binding.forget.setOnClickListener { view ->
            shortToast("به زودی....")
        }

        // "dont_have_pin_code" and "change_pass" set the same prompt and the same watcher; only
        // "startApp" and "continueApp" reveal the forget link.
        when (intent.getStringExtra("status")) {

            "have_pin_code" -> {
                binding.otp.addTextChangedListener(PinCodeToggleWatcher(this))
            }

            "dont_have_pin_code" -> {
                binding.textPass.text = "رمز جدید را وارد کنید"
                binding.otp.addTextChangedListener(PinCodeWatcher(this))
            }

            "startApp" -> {
                binding.forget.visible()
                binding.otp.addTextChangedListener(PinCodeTextWatcher(this))
            }

            "continueApp" -> {
                binding.forget.visible()
                binding.otp.addTextChangedListener(ContinueAppPinCodeWatcher(this))
            }

            "change_pass" -> {
                binding.textPass.text = "رمز جدید را وارد کنید"
                binding.otp.addTextChangedListener(PinCodeWatcher(this))
            }
        }
    }

    /**
     * Clicks from anything but a CustomKey are ignored. For otp "12", a digit key 3 gives "123"
     * and backspace gives "1"; backspace on an empty field changes nothing. Each setText fires the
     * attached watcher, and Locale.US keeps the format a plain concatenation. A null
     * visibilityModeTextView matches neither branch.
     */
    override fun onClick(v: View?) {
        if (v is CustomKey) {
            val visibilityModeTextView = v.visibilityModeTextView
            if (visibilityModeTextView == false) {
                val text = binding.otp.text.toString()
                if (text.isNotEmpty()) {
                    val textWithoutLastChar = text.substring(0, text.length - 1)
                    binding.otp.setText(textWithoutLastChar)
                }
            } else if (visibilityModeTextView == true) {
                val newText = binding.otp.text.toString()
                val oldText = v.text.toString()
                binding.otp.setText(
                    String.format(
                        Locale.US,
                        "%s%s",
                        newText,
                        oldText
                    )
                )
            }
        }
    }
}
