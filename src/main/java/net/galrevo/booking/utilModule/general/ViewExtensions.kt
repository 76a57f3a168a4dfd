/*
 * Extension helpers for Android views that set up backgrounds (theme ripples or rounded,
 * optionally bordered shapes), choose black or white text for a hex background color, convert
 * between dp and px using the system display density, tint drawables, slide views horizontally
 * across the screen width, search view trees, size-check views after layout, rotate arrows and
 * show a one-button dialog. The Chip builders all add the new chip to the receiving ChipGroup with
 * the same asset font and one of three theme chip styles. The only state they share is the system
 * display metrics read on each conversion.
 */
package net.galrevo.booking.utilModule.general

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import kotlin.math.pow

import net.galrevo.booking.R

/**
 * Resolves the theme's bounded ripple attribute into the TypedValue and installs its resourceId as
 * the background, replacing whatever background the view had.
 */
fun View.addRipple() = with(TypedValue()) {
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
    setBackgroundResource(resourceId)
}

/**
 * Same as addRipple, but uses the borderless ripple attribute, so the ripple is not clipped to the
 * view's bounds.
 */
fun View.addRippleBorderless() = with(TypedValue()) {
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, this, true)
    setBackgroundResource(resourceId)
}

/**
 * Resource id 0 clears the background; the view is returned so calls can be chained.
 */
fun View.removeBackground(): View {
    setBackgroundResource(0)
    return this
}

// Picks black or white text depending on the relative luminance of the given background color
@ColorInt
fun String.toForegroundColor(): Int {
    // parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws IllegalArgumentException
    // for anything else; any alpha is ignored from here on.
    val rgb = Color.parseColor(this)

    var r = (Color.red(rgb) / 255f).toDouble()
    var g = (Color.green(rgb) / 255f).toDouble()
    var b = (Color.blue(rgb) / 255f).toDouble()

    // sRGB channels are linearized before weighting, e.g. #808080 gives 128/255 = 0.502, and
    // ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216 for each channel.
    r = if (r <= 0.04045) r / 12.92 else ((r + 0.055) / 1.055).pow(2.4)
    g = if (g <= 0.04045) g / 12.92 else ((g + 0.055) / 1.055).pow(2.4)
    b = if (b <= 0.04045) b / 12.92 else ((b + 0.055) / 1.055).pow(2.4)

    val l = 0.2126 * r + 0.7152 * g + 0.0722 * b

    // Above 0.179 luminance black text is chosen, so #808080 (luminance ≈ 0.216) gets black.
    return Color.parseColor(if (l > 0.179) "#000000" else "#ffffff")
}

/**
 * Divides pixels by density and truncates, e.g. 15.dp at density 2.0 is 7.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by density and truncates, e.g. 10.px at density 2.75 is 27.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun Drawable?.setColor(@ColorInt color: Int) {
    if (this == null) return
    // API 29+ uses BlendModeColorFilter; older versions use the PorterDuff overload. SRC_IN keeps
    // the drawable's alpha shape and replaces its color.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    else setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

fun View.replaceWithNewView(newView: View) {
    // Both animations start in the same frame and run side by side for 300 ms, so newView should
    // occupy the same place as the receiver.
    slideEditTextOut()
    newView.slideEditTextIn()
}

fun View.slideEditTextIn() {
    // Starts off to the right by the screen width, then slides back to 0 over
    // 300 ms.
    translationX = resources.displayMetrics.widthPixels.toFloat()
    ObjectAnimator.ofFloat(
        this,
        View.TRANSLATION_X,
        0f
    ).apply {
        this.duration = 300L

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) { }

            // Android also calls onAnimationEnd after a cancel, so visible() runs either way.
            override fun onAnimationEnd(animator: Animator) {
                visible()
            }

            override fun onAnimationCancel(animator: Animator) { }

            override fun onAnimationRepeat(animator: Animator) { }

        })

        start()
    }
}

fun View.slideEditTextOut() {
    // Animates from the current translationX to minus the screen width, leaving the view off the
    // left edge.
    ObjectAnimator.ofFloat(
        this,
        View.TRANSLATION_X,
        -resources.displayMetrics.widthPixels.toFloat()
    ).apply {
        this.duration = 300L

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) { }

            override fun onAnimationEnd(animator: Animator) {
                // Runs once the slide-out finishes (or is cancelled), not when it starts.
                gone()
            }

            override fun onAnimationCancel(animator: Animator) { }

            override fun onAnimationRepeat(animator: Animator) { }

        })

        start()
    }
}

fun View.customBg(@ColorRes background: Int, @ColorRes borderColor: Int? = null,
                  borderWidth: Int? = null, radius: Int = 0) {
    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    // Only the radius is converted from dp; borderWidth is handed to setStroke unchanged, in
    // pixels.
    shape.cornerRadius = radius.px.toFloat()
    shape.setColor(ContextCompat.getColor(context, background))
    // A border is drawn only when both its width and color are given.
    if (borderWidth != null && borderColor != null) {
        shape.setStroke(borderWidth, ContextCompat.getColor(context, borderColor))
    }
    this.background = shape
}

fun <T : View> View.findFirstChildRecursive(target: Class<T>): T? {
    // Matches the exact runtime class, so subclasses of target are not found; the search is
    // depth-first, checking this view before its children in index order.
    if (this::class.java == target) {
        return this as T
    } else if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val res = child.findFirstChildRecursive(target)
            if (res != null) return res
        }
    }
    return null
}

inline fun <reified T : View> View.findFirstChildRecursive(): T? = findFirstChildRecursive(T::class.java)

fun ChipGroup.createEntryChip(context: Context, title: String) {
    // The Chip builders below create a new Typeface from the asset on every call.
    val chip = Chip(context, null, R.attr.GalrevoChipEntryStyle)
    chip.text = title
    chip.typeface = Typeface.createFromAsset(context.assets, "fonts/Dana-FaNum-Regular.ttf")

    addView(chip)
    // Tapping the close icon removes this chip from this group.
    chip.setOnCloseIconClickListener { this.removeView(chip) }
}

/**
 * Unlike the two-argument overload, the chip is not removed automatically; onCloseListener decides
 * what happens.
 */
fun ChipGroup.createEntryChip(context: Context, title: String, chipId: Int,
                              onCloseListener: View.OnClickListener) {
    val chip = Chip(context, null, R.attr.GalrevoChipEntryStyle)
    chip.text = title
    chip.id = chipId
    chip.typeface = Typeface.createFromAsset(context.assets, "fonts/Dana-FaNum-Regular.ttf")

    addView(chip)
    chip.setOnCloseIconClickListener(onCloseListener)
}

fun ChipGroup.createChoiceChip(context: Context, title: String, itemId: Int, selected: Boolean) {
    val chip = Chip(context, null, R.attr.GalrevoChipChoiceStyle)
    chip.id = itemId
    chip.text = title
    chip.isChecked = selected
    chip.typeface = Typeface.createFromAsset(context.assets, "fonts/Dana-FaNum-Regular.ttf")

    addView(chip)
}

fun ChipGroup.createChoiceChip(context: Context, title: String, itemId: Int, selected: Boolean,
                               clickListener: View.OnClickListener) {
    val chip = Chip(context, null, R.attr.GalrevoChipChoiceStyle)
    chip.id = itemId
    chip.text = title
    chip.isChecked = selected
    chip.typeface = Typeface.createFromAsset(context.assets, "fonts/Dana-FaNum-Regular.ttf")

    addView(chip)
    chip.setOnClickListener(clickListener)
}

/**
 * No id is assigned, so the chip keeps View.NO_ID.
 */
fun ChipGroup.createChoiceChip(context: Context, title: String) {
    val chip = Chip(context, null, R.attr.GalrevoChipChoiceStyle)
    chip.text = title
    chip.typeface = Typeface.createFromAsset(context.assets, "fonts/Dana-FaNum-Regular.ttf")

    addView(chip)
}

fun ChipGroup.createFilterChip(context: Context, title: String, itemId: Int, selected: Boolean) {
    val chip = Chip(context, null, R.attr.GalrevoChipFilterStyle)
    chip.id = itemId
    chip.text = title
    chip.isChecked = selected
    chip.typeface = Typeface.createFromAsset(context.assets, "fonts/Dana-FaNum-Regular.ttf")

    addView(chip)
}

fun ChipGroup.createFilterChip(context: Context, title: String, itemId: Int, selected: Boolean,
                               clickListener: View.OnClickListener) {
    val chip = Chip(context, null, R.attr.GalrevoChipFilterStyle)
    chip.id = itemId
    chip.text = title
    chip.isChecked = selected
    chip.typeface = Typeface.createFromAsset(context.assets, "fonts/Dana-FaNum-Regular.ttf")

    addView(chip)
    chip.setOnClickListener(clickListener)
}

inline fun <reified T : View> T.width(crossinline doOnMeasured: (width: Int) -> Unit) {
    // Zero width is taken to mean not laid out yet, so the callback waits for the next global
    // layout and receives whatever width the view then has.
    if (width == 0) {
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    doOnMeasured(width)
                    // The listener removes itself after its first call, so doOnMeasured runs only
                    // once.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    } else {
        doOnMeasured(width)
    }
}

/** Expand/collapse arrows: up (180°) while the section is open, down (0°) while it is closed. */
fun View.upDrawable() {
    rotation = 180f
}

fun View.downDrawable() {
    rotation = 0f
}

/** Turns the arrow from wherever it stands back down (0°) over 500 ms. */
fun View.rotateFromDrawable() {
    animate().rotation(0f).setDuration(500).start()
}

/** A plain message dialog with one confirm button that closes it. */
fun showInfoMaterialDialog(context: Context, message: String) {
    // A null button listener means the OK button just dismisses the dialog.
    com.google.android.material.dialog.MaterialAlertDialogBuilder(context)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
