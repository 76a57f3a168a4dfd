/*
 * A placeholder view for empty or not-found content that drives one inflated layout's image,
 * title, description and action button from XML attributes and properties. Every constructor ends
 * in init, which runs after all property initializers, so the fields already hold defaults when
 * attribute values are pushed through the setters. The title and image views are shared between
 * states: the not-found setters write into them too, and setStatus rewrites them from the stored
 * fields for the current PageState. Changing emptyPageStatus or isArchived re-runs setStatus.
 */
package net.galrevo.booking.ui.view.customView

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import net.galrevo.booking.R
import unnamed.EmptyPageActionListener
import unnamed.EmptyPageLayoutBinding

class EmptyPageLayout : ConstraintLayout {
    lateinit var binding: EmptyPageLayoutBinding

    /**
     * Without an AttributeSet, every attribute read in init falls back to its default.
     */
    constructor(context: Context) : super(context) {
        init(null, 0)

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private val TAG: String = EmptyPageLayout::class.java.simpleName

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Binding is created only here; property initializers never call setters, so no setter
        // touches binding before this point.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.layout_empty_page, this, false)
        addView(root)
        binding = EmptyPageLayoutBinding.bind(root)
        val attrsArray =
            context.obtainStyledAttributes(attrs, R.styleable.EmptyPageLayout, defStyle, 0)
        emptyTextTitle = attrsArray.getString(R.styleable.EmptyPageLayout_emptyTextTitle)
        emptyTextSubTitle =
            attrsArray.getString(R.styleable.EmptyPageLayout_emptyTextSubTitle)
        notFoundText = attrsArray.getString(R.styleable.EmptyPageLayout_notFoundText)
        // An absent or empty attribute falls back to the string resource, so notFoundText is not
        // left empty after init.
        if (notFoundText.isNullOrEmpty())
            notFoundText = context.getString(R.string.item_not_found)
        buttonText = attrsArray.getString(R.styleable.EmptyPageLayout_buttonText)
        emptyImageSrc = attrsArray.getResourceId(R.styleable.EmptyPageLayout_emptyImage, 0)
        notFoundImage = attrsArray.getResourceId(
            R.styleable.EmptyPageLayout_notFoundImage,
            R.drawable.empty_page_not_found
        )
        // The notFoundText and notFoundImage setters have just overwritten the title and image, so
        // setStatus restores them for the current state; buttonVisibility is still false here, so
        // the button starts GONE.
        setStatus(emptyPageStatus, isArchived)
        // When the attribute is unset, the default 1 keeps the button hidden.
        val buttonVisibilityType =
            attrsArray.getInt(R.styleable.EmptyPageLayout_buttonVisibility, 1)
        // Only the attribute value 0 shows the button
        buttonVisibility = when (buttonVisibilityType) {
            0 -> true
            else -> false
        }
        buttonIconVisibility =
            attrsArray.getBoolean(R.styleable.EmptyPageLayout_buttonIconVisibility, false)
        // These flags are applied after setStatus, so they decide the initial visibility; a later
        // setStatus call makes image and title visible again.
        imageVisibility = attrsArray.getBoolean(R.styleable.EmptyPageLayout_imageVisibility, true)
        titleVisibility = attrsArray.getBoolean(R.styleable.EmptyPageLayout_titleVisibility, true)
        subTitleVisibility =
            attrsArray.getBoolean(R.styleable.EmptyPageLayout_subTitleVisibility, true)
        attrsArray.recycle()
    }

    var buttonVisibility: Boolean = false
        set(value) {
            field = value
            // Visibility is written directly without the isArchived check; that check applies only
            // when setStatus runs.
            if (value) binding.button.visibility = View.VISIBLE
            else {
                binding.button.visibility = View.GONE
            }
            invalidate()
            requestLayout()
        }

    var buttonIconVisibility: Boolean = false
        set(value) {
            field = value
            if (value) binding.button.setIconResource(R.drawable.ic_plus_calc)
            else binding.button.icon = null
            invalidate()
            requestLayout()
        }

    var isArchived: Boolean = false
        set(value) {
            field = value
            // Re-running setStatus with the new value lets an archived page hide the empty-state
            // button.
            setStatus(emptyPageStatus, field)
            invalidate()
            requestLayout()
        }

    var listener: EmptyPageActionListener? = null
        set(value) {
            field = value
            // The lambda reads listener at click time, so setting null later makes clicks do
            // nothing.
            binding.button.setOnClickListener { listener?.onButtonClick() }
            invalidate()
            requestLayout()
        }

    var emptyTextTitle: String? = ""
        set(value) {
            field = value
            binding.titleView.text = field
            invalidate()
            requestLayout()
        }
    var emptyTextSubTitle: String? = ""
        set(value) {
            field = value
            binding.descriptionView.text = field
            invalidate()
            requestLayout()
        }
    var notFoundText: String? = context.getString(R.string.item_not_found)
        set(value) {
            field = value
            // A null value keeps the title text already shown.
            field?.let { binding.titleView.text = it }
            invalidate()
            requestLayout()
        }

    var buttonText: String? = ""
        set(value) {
            field = value
            binding.button.text = field
            invalidate()
            requestLayout()
        }

    var emptyImageSrc: Int = 0
        set(value) {
            field = value
            binding.imageView.setImageResource(value)
            invalidate()
            requestLayout()
        }

    var notFoundImage: Int = R.drawable.empty_page_not_found
        set(value) {
            field = value
            binding.imageView.setImageResource(value)
            invalidate()
            requestLayout()
        }
    var imageVisibility = true
        set(value) {
            field = value
            if (value) binding.imageView.visibility = VISIBLE
            else binding.imageView.visibility = GONE
            invalidate()
            requestLayout()
        }
    var titleVisibility = true
        set(value) {
            field = value
            if (value) binding.titleView.visibility = VISIBLE
            else binding.titleView.visibility = GONE
            invalidate()
            requestLayout()
        }
    var subTitleVisibility = true
        set(value) {
            field = value
            if (value) binding.descriptionView.visibility = VISIBLE
            else binding.descriptionView.visibility = GONE
            invalidate()
            requestLayout()
        }

    /**
     * The initial EMPTY is written to the field only; setStatus first runs from init.
     */
    var emptyPageStatus: PageState = PageState.EMPTY
        set(value) {
            field = value
            setStatus(value, isArchived)
            invalidate()
            requestLayout()
        }

    /**
     * Rebuilds the content from the stored fields for one state. Example: EMPTY with
     * buttonVisibility true and isArchived true gives a GONE button; with isArchived false it is
     * VISIBLE.
     */
    private fun setStatus(value: PageState, isArchived: Boolean) {
        when (value) {
            // FIRST_VISIT and EMPTY share one presentation.
            PageState.FIRST_VISIT,
            PageState.EMPTY,
            -> {
                binding.imageView.visibility = VISIBLE
                binding.titleView.visibility = VISIBLE
                binding.descriptionView.visibility = VISIBLE
                binding.button.visibility =
                    if (buttonVisibility && !isArchived) VISIBLE else GONE
                binding.imageView.setImageResource(emptyImageSrc)
                binding.titleView.text = emptyTextTitle
                binding.descriptionView.text = emptyTextSubTitle
                binding.button.text = buttonText
            }

            // Not-found mode hides the description and button and leaves the button text as it
            // was.
            PageState.NOT_FOUND -> {
                binding.imageView.visibility = VISIBLE
                binding.titleView.visibility = VISIBLE
                binding.descriptionView.visibility = GONE
                binding.button.visibility = GONE
                binding.titleView.text = notFoundText
                binding.imageView.setImageResource(notFoundImage)
            }
        }
        Log.d(TAG, "setStatus state:$value")
    }

    enum class PageState {
        EMPTY,
        NOT_FOUND,
        FIRST_VISIT,
    }

}
