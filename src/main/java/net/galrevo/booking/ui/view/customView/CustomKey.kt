/*
 * A keyboard-style key that inflates its own layout, fills text, icon and visibility from XML
 * attributes and writes each property change straight into the bound child views. The first init
 * block must run before anything touches binding. Property initializers then set only the backing
 * fields, without calling setters. The second init block applies the XML attributes through the
 * setters last, so those values are not reset to null afterwards.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import net.galrevo.booking.R
import unnamed.CustomKeyBinding

class CustomKey constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    lateinit var binding: CustomKeyBinding

    init {
        // The layout is inflated without attaching, then added and bound here; binding is lateinit
        // and only usable after this block.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.btn_ket_board, this, false)
        addView(root)
        binding = CustomKeyBinding.bind(root)
        // Forwarding to performClick lets a listener set on the CustomKey itself fire when the
        // inner button is tapped.
        binding.buttonView.setOnClickListener { performClick() }
    }

    private fun initAttr(attrs: AttributeSet?) {
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.CustomKey, 0, 0)
        text = attrsArray.getString(R.styleable.CustomKey_text)
        icon = attrsArray.getDrawable(R.styleable.CustomKey_iconImg)
        // When the attribute is missing, the icon starts hidden and the text view, by its own
        // default, starts visible.
        visibilityModeIcon = attrsArray.getBoolean(R.styleable.CustomKey_visibilityModeIcon, false)
        visibilityModeTextView =
            attrsArray.getBoolean(R.styleable.CustomKey_visibilityModeTextView, true)
        attrsArray.recycle()
    }

    var colorBackgroundKey: Int? = null
        set(value) {
            field = value
            // A null color leaves the current background untouched.
            value?.let { binding.buttonView.setBackgroundColor(it) }
            invalidate()
            requestLayout()
        }
    var icon: Drawable? = null
        set(value) {
            field = value
            binding.iconView.setImageDrawable(value)
            invalidate()
            requestLayout()
        }
    var text: String? = null

        set(value) {
            field = value
            binding.textView.text = text
            invalidate()
            requestLayout()
        }
    var visibilityModeIcon: Boolean? = null
        set(value) {
            field = value
            // Both false and null hide the icon; INVISIBLE keeps its space, so the key's size does
            // not change.
            if (value == true) {
                binding.iconView.visibility = View.VISIBLE
            } else {
                binding.iconView.visibility = View.INVISIBLE
            }
            invalidate()
            requestLayout()
        }
    var visibilityModeTextView: Boolean? = null
        set(value) {
            field = value
            if (value == true) {
                binding.textView.visibility = View.VISIBLE
            } else {
                binding.textView.visibility = View.INVISIBLE
            }
            invalidate()
            requestLayout()
        }
    var customShadowColor: Color? = null
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    /**
     * This block is declared after the property initializers so the attribute values become the
     * last write to each field.
     */
    init {
        initAttr(attrs)
    }


}
