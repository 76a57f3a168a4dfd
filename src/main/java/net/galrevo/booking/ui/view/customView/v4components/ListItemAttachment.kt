/*
 * Custom ConstraintLayout row that shows one file attachment in one of four visual states: empty
 * (action label shown), attached (thumbnail with remove icon; tapping opens it full screen),
 * loading (faded thumbnail with loading text) and retry (lightly faded thumbnail with retry icon
 * and the caller's click listener). The property setters write their values into the inflated
 * binding, and init sets the starting values from XML attributes. Each state path shows and hides
 * the same group of child views, so whichever state call runs last decides what is visible.
 */
package net.galrevo.booking.ui.view.customView.v4components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.galrevo.booking.databinding.LayoutFileAttachmentBinding
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import java.io.File

class ListItemAttachment(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Assigned in init; every setter and state method writes through it.
     */
    val binding: LayoutFileAttachmentBinding

    var titleText: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
            invalidate()
            requestLayout()
        }
    var actionText: String? = null
        set(value) {
            field = value
            binding.tvAction.text = value
            invalidate()
            requestLayout()
        }

    var hintText: String? = null
        set(value) {
            field = value
            invalidate()
            requestLayout()
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            binding.ivIcon.setImageDrawable(value)
            invalidate()
            requestLayout()
        }

    /**
     * A null file brings back the empty state, and a file switches to the attached state. This
     * property is not set in init, so the first visibility of these child views comes from the
     * layout file.
     */
    var attachmentThumbnail: File? = null
        set(value) {
            field = value
            if (value == null) {
                binding.ivAttachmentThumbnail.gone()
                binding.ivRemoveAttachment.gone()
                binding.ivAttachmentRetry.gone()
                binding.tvLoadingAttachment.gone()
                // Resets the action label to its fixed default text, which the attached state
                // clears.
                binding.tvAction.text = "افزودن"
                binding.tvAction.visible()
            } else {
                setProofThumbnail(value)
            }
            invalidate()
            requestLayout()
        }

    var dividerVisibility: Boolean = true
        set(value) {
            field = value
            if (value) {
                binding.vDivider.visible()
            } else {
                binding.vDivider.gone()
            }
            invalidate()
            requestLayout()
        }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false and then calling addView makes the layout a single
        // child of this view.
        val view = inflater.inflate(R.layout.layout_file_attachment, this, false)
        addView(view)
        // Must be assigned before the setter calls below, because each setter dereferences
        // binding.
        binding = LayoutFileAttachmentBinding.bind(view)
        // No default style attribute or style resource is passed, so values come only from the
        // tag's attributes and the theme.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ListItemAttachment, DEFAULT_FLAG, DEFAULT_FLAG)

        icon = typedArray.getDrawable(R.styleable.ListItemAttachment_main_icon)

        titleText = typedArray.getString(R.styleable.ListItemAttachment_file_title)

        actionText = typedArray.getString(R.styleable.ListItemAttachment_action_text)

        hintText = typedArray.getString(R.styleable.ListItemAttachment_file_hint)

        // The divider stays visible when the attribute is absent.
        dividerVisibility = typedArray.getBoolean(R.styleable.ListItemAttachment_divider_visible, true)
        binding.ivAttachmentThumbnail.setClipToOutline(true)
        // The array must not be read after it is recycled, so all reads come before this call.
        typedArray.recycle()
    }

    private fun setProofThumbnail(file: File) {
        // decodeFile returns null for a file it cannot decode, which leaves the image view empty.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath)
        binding.ivAttachmentThumbnail.setImageBitmap(bitmap)
        binding.ivAttachmentThumbnail.visible()
        // Restores full opacity, because the loading (0.4) and retry (0.8) states fade the
        // thumbnail.
        binding.ivAttachmentThumbnail.alpha = 1.0f
        binding.ivRemoveAttachment.visible()
        binding.ivAttachmentRetry.gone()
        binding.tvLoadingAttachment.gone()
        binding.tvAction.gone()
        // Replaces any retry listener or the null listener set by setLoadingState.
        binding.ivAttachmentThumbnail.setOnClickListener {
            ActivityUtils.showFullScreenPicture(
                context, file, binding.ivAttachmentThumbnail
            )
        }
        binding.tvAction.text = ""
    }

    fun createPlaceholderBitmap(): Bitmap {
        val placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.baseline_access_time_24)
        val canvas = Canvas()
        // The bitmap is 60 wide and 80 tall. The drawable is drawn from the top-left corner at its
        // intrinsic size, so a larger icon is cropped. A missing drawable leaves the bitmap fully
        // transparent.
        val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        placeholderDrawable?.setBounds(0, 0, placeholderDrawable.intrinsicWidth, placeholderDrawable.intrinsicHeight)
        placeholderDrawable?.draw(canvas)
        return bitmap
    }

    /**
     * With no file, the clock placeholder stands in for the thumbnail. Tapping the thumbnail runs
     * the caller's listener.
     */
    fun setRetryState(file: File?, listener: OnClickListener) {
        if (file == null) {
            val bitmap = createPlaceholderBitmap()
            binding.ivAttachmentThumbnail.setImageBitmap(bitmap)
        } else {
            binding.ivAttachmentThumbnail.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        }
        binding.ivAttachmentThumbnail.alpha = .8f
        binding.tvAction.gone()
        binding.ivAttachmentRetry.visible()
        binding.ivAttachmentThumbnail.setOnClickListener(listener)
        binding.ivRemoveAttachment.gone()
        binding.tvLoadingAttachment.gone()
    }

    /**
     * Clears the click listener, so tapping the thumbnail does nothing while loading.
     */
    fun setLoadingState(file: File?) {
        if (file == null) {
            val bitmap = createPlaceholderBitmap()
            binding.ivAttachmentThumbnail.setImageBitmap(bitmap)
        } else {
            binding.ivAttachmentThumbnail.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        }
        binding.ivAttachmentThumbnail.visible()
        binding.ivAttachmentThumbnail.alpha = 0.4f
        binding.ivAttachmentRetry.gone()
        binding.tvAction.gone()
        binding.ivRemoveAttachment.gone()
        binding.tvLoadingAttachment.visible()
        binding.ivAttachmentThumbnail.setOnClickListener(null)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
