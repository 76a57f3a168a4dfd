/*
 * Builds and shows a bottom-sheet info dialog whose text, button label, icon and checkbox
 * visibility, cancelability and click listener are fixed once through the nested Builder. The
 * private constructor copies the Builder's values into the fragment's own fields, and
 * onViewCreated pushes those fields into the inflated binding. onCreateDialog registers two hooks
 * on the BottomSheetDialog: one forces the sheet open when it is shown, and one swaps in a rounded
 * background each time it reaches the expanded state. Pressing the button hands the checkbox state
 * to the listener and then dismisses the dialog.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.shape.MaterialShapeDrawable
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import unnamed.OltChangeSelectListener
import unnamed.DialogInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The constructor is private, so Builder.build() is the only way to create an instance. If both
 * setContent overloads are used, the spannable content wins because onViewCreated applies it after
 * the plain text.
 */
class InfoBottomSheet private constructor(builder: Builder) : BaseBottomSheetFragment() {
    private var text: String? = null
    private var buttonText: String? = null
    private var onButtonClickListener: OltChangeSelectListener? = null
    private var showInfoIcon: Boolean
    private var showCheckBox: Boolean
    private var contentSpannable: SpannableStringBuilder? = null
    lateinit var binding: DialogInfoBinding

    init {
        builder.getButtonText()?.let { buttonText = it }
        builder.getContent()?.let { text = it }
        builder.getOnButtonClickListener()?.let { onButtonClickListener = it }
        showInfoIcon = builder.isShowInfoIcon()
        showCheckBox = builder.isShowCheckBox()
        // Copied from the Builder here, so each instance is cancellable unless
        // setCancellable(false) was called.
        isCancelable = builder.iscancellable()
        contentSpannable = builder.getContentSpannable()
    }

    /**
     * Defaults are info icon shown, checkbox hidden and cancellable; every setter returns this so
     * calls can be chained.
     */
    class Builder {
        private var content: String? = null
        private var buttonText: String? = null
        private var onButtonClickListener: OltChangeSelectListener? = null
        private var showInfoIcon: Boolean = true
        private var showCheckBox: Boolean = false
        private var iscancellable: Boolean = true
        private var contentSpannable: SpannableStringBuilder? = null
        fun getContentSpannable() = contentSpannable

        fun getContent() = content

        fun getButtonText() = buttonText

        fun getOnButtonClickListener() = onButtonClickListener

        fun isShowInfoIcon() = showInfoIcon

        fun isShowCheckBox() = showCheckBox
        fun iscancellable() = iscancellable

        fun setContent(text: String): Builder {
            this.content = text
            return this
        }

        /**
         * Sets a separate field from the String overload, so calling one does not clear the other.
         */
        fun setContent(text: SpannableStringBuilder): Builder {
            this.contentSpannable = text
            return this
        }

        fun setButtonText(buttonText: String): Builder {
            this.buttonText = buttonText
            return this
        }

        fun setOnButtonClickListener(onClick: OltChangeSelectListener): Builder {
            onButtonClickListener = onClick
            return this
        }

        fun infoIconVisibility(visible: Boolean): Builder {
            showInfoIcon = visible
            return this
        }

        fun doNotShowAgainCheckBoxVisibility(visible: Boolean): Builder {
            showCheckBox = visible
            return this
        }

        fun setCancellable(isCancellable: Boolean): Builder {
            iscancellable = isCancellable
            return this
        }

        fun build() = InfoBottomSheet(this)
    }

    /**
     * Requires the sheet's current background to already be a MaterialShapeDrawable, otherwise the
     * cast below throws. Only the corner shape changes; fill, tint, elevation and stroke are
     * carried over from the old drawable.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        // Create a ShapeAppearanceModel with the same shapeAppearanceOverlay used in the style.
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(
                bottomSheet.context,
                0,
                R.style.CustomShapeAppearanceBottomSheetDialog
            ).build()

        // Create a new MaterialShapeDrawable with the rounded corners.
        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        // Called before elevation is copied so that the elevation overlay colour is applied to the
        // new drawable.
        newMaterialShapeDrawable.initializeElevationOverlay(bottomSheet.context)

        // Copy the attributes from the existing MaterialShapeDrawable to preserve the elevation.
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor

        return newMaterialShapeDrawable
    }

    private fun setExpanded(dialog: BottomSheetDialog) {
        // Expansion waits for the show listener because the sheet's container view only exists
        // once the dialog is shown.
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            expandBottomSheet(dialogInterface)
        }
    }

    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        val bottomSheetBehavior = dialog.behavior
        // Installs a fresh rounded drawable on every transition into STATE_EXPANDED; the other
        // states leave the background unchanged.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Set rounded corners when expanded
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Nothing to do while sliding
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base fragment creates a BottomSheetDialog; both hooks need its
        // behavior and its show listener.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With ADJUST_RESIZE the window shrinks when the keyboard opens; if the dialog or window
        // is null, this step is skipped.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        binding = DialogInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a button text, the label from the layout is kept.
        buttonText?.let {
            binding.btnInvite.text = it
        }

        text?.let {
            binding.tvDescription.text = it
        }

        // Runs after the plain-text branch, so a spannable overwrites any String content.
        contentSpannable?.let {
            binding.tvDescription.text = SpannableString.valueOf(it)
        }

        binding.apply {
            cbDontShow.visibility = if (showCheckBox) View.VISIBLE else View.GONE
            ivIcon.visibility = if (showInfoIcon) View.VISIBLE else View.GONE
            // The checkbox state is passed even when the checkbox is hidden. With no listener set,
            // the click only dismisses the dialog.
            btnInvite.setOnClickListener {
                onButtonClickListener?.setBillListVisibility(binding.cbDontShow.isChecked)
                dialog?.dismiss()
            }
        }
    }

    /** What the sheet's button does where it asks a guest to log in (GuestLoginRedirect). */
    fun interface OnConfirmListener {
        fun onLoginClicked()
    }

    companion object {
        /**
         * Looks up Material's sheet container by its framework id and sets its behavior to
         * expanded. It must run after the dialog is shown, because a null lookup fails the
         * FrameLayout cast.
         */
        private fun expandBottomSheet(dialog: DialogInterface) {
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
