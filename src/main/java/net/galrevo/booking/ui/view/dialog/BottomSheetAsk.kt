/*
 * Shows a question as a bottom sheet and reports the user's yes or no answer to a
 * TransactionTypeListener. A Builder collects the title, description, button texts and check-box
 * settings, and the private constructor copies them once into fields, so a sheet can be made only
 * through Builder.build. onCreateDialog makes the sheet open expanded when shown and adds a
 * background callback. onCreateView binds the views by hand, and onViewCreated fills them and
 * sends both button clicks to companion handlers, which call onAskResult with true or false. While
 * the caller works on the answer, it can lock either button with the loading methods.
 */
package net.galrevo.booking.ui.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import net.galrevo.booking.R
import net.galrevo.booking.databinding.BottomSheetAskBinding
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.SheetBackgroundCallback
import unnamed.TransactionTypeListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog

/*
* این کلاس برای ایجاد باتم شیت برای پیغام دادن به کاربر و
* گرفتن تصمیم کاربر به صورت بله یا خیر یا تأیید یا عدم تأیید است.
* */
class BottomSheetAsk private constructor(builder: Builder) : BaseBottomSheetFragment(){
	
	private lateinit var binding: BottomSheetAskBinding
	
	/**
	 * Null when the builder was given no listener; then the ok and dismiss clicks do nothing.
	 */
	private var askListener = builder.getListener()
	
	/**
	 * The values are read from the builder once, at construction, so changing the builder after
	 * build does not change this sheet; an empty string hides the title or keeps the layout's own
	 * text.
	 */
	private var title = builder.getTitle()
	private var description = builder.getDescription()
	private var okBtnText = builder.getOkButtonText()
	private var dismissBtnText = builder.getCancelButtonText()
	private var showCheckBox = builder.isShowCheckBox()
	private var showCheckText = builder.getShowCheckText()
	
	@SuppressLint("RestrictedApi")
	fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
		// Builds the corner shape from the CustomShapeAppearanceBottomSheetDialog style, then
		// copies fill, tint, elevation and stroke from the sheet's current background so that only
		// the shape differs; the cast below throws ClassCastException if that background is not a
		// MaterialShapeDrawable.
		val shapeAppearanceModel = ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog).build()
		// Rebuild the shapeAppearanceModel by applying the bottom sheet shape appearance
		val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
		val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
		newMaterialShapeDrawable.initializeElevationOverlay(context)
		newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
		newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
		newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
		newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
		newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
		return newMaterialShapeDrawable
	}
	
	private fun setExpanded(bottomSheetDialog: BottomSheetDialog) {
		// The state change waits for the show event, when the dialog's design_bottom_sheet
		// container exists; expandOnShow then opens the sheet fully instead of at its peek height.
		bottomSheetDialog.setOnShowListener { expandOnShow(it) }
	}
	
	private fun setRoundedCornersWhenExpanded(bottomSheetDialog: BottomSheetDialog) {
		bottomSheetDialog.behavior.addBottomSheetCallback(SheetBackgroundCallback(this, 1))
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// This cast throws ClassCastException unless the base class returns a BottomSheetDialog.
		val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
		setExpanded(dialog)
		setRoundedCornersWhenExpanded(dialog)
		return dialog
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Each step sets missingId before its lookup, so if, say, btn_ok is absent, the chain
		// stops with missingId = R.id.btn_ok and the exception below names that id.
		val view = inflater.inflate(R.layout.bottom_sheet_ask, container, false)
		
		// id of the child view that is looked up next, reported if it is missing
		var missingId = R.id.btn_dismiss
		val btnDismiss = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
		if (btnDismiss != null) {
			missingId = R.id.btn_ok
			val btnOk = ViewBindings.findChildViewById(view, missingId) as MaterialButton?
			if (btnOk != null) {
				missingId = R.id.cb_dont_show
				val cbDontShow = ViewBindings.findChildViewById(view, missingId) as CheckBox?
				if (cbDontShow != null) {
					missingId = R.id.tv_ask_description
					val tvAskDescription = ViewBindings.findChildViewById(view, missingId) as TextView?
					if (tvAskDescription != null) {
						missingId = R.id.tv_ask_title
						val tvAskTitle = ViewBindings.findChildViewById(view, missingId) as TextView?
						if (tvAskTitle != null) {
							// The layout root must be a LinearLayout; otherwise this cast throws
							// ClassCastException.
							val rootView = view as LinearLayout
							binding = BottomSheetAskBinding(
								rootView,
								btnDismiss,
								btnOk,
								cbDontShow,
								tvAskDescription,
								tvAskTitle
							)
							
							return rootView
						}
					}
				}
			}
		}
		// Reached only when one of the five lookups returned null, so the fragment never gets a
		// view with a required child missing.
		throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
	}
	
	
	/**
	 * Needs binding from onCreateView. An empty title sets its TextView to GONE so it takes no
	 * space, while an empty button or check-box text leaves the text the layout sets.
	 */
	@SuppressLint("ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// sets ask dialog title
		binding.tvAskTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
		binding.tvAskTitle.text = title
		
		// sets ask dialog description
		binding.tvAskDescription.text = description
		
		// sets 'ok' button text
		if (okBtnText.isNotEmpty())
			binding.btnOk.text = okBtnText
		
		// sets 'dismiss' button text
		if (dismissBtnText.isNotEmpty())
			binding.btnDismiss.text = dismissBtnText
		
		// sets don't show check box visibility
		binding.cbDontShow.visibleIf(showCheckBox)
		
		// sets don't show check box text
		if (showCheckText.isNotEmpty())
			binding.cbDontShow.text = showCheckText
		
		// ok button click listener
		binding.btnOk.setOnClickListener { onOkButtonClick(this, it) }
		
		// dismiss button click listener
		binding.btnDismiss.setOnClickListener { onDismissButtonClick(this, it) }
	}
	
	/**
	 * Disables the dismiss button and clears isCancelable, so back press and outside touches
	 * cannot close the sheet. Needs binding, so calling it before onCreateView throws
	 * UninitializedPropertyAccessException.
	 */
	fun setDismissBtnLoading(isLoading: Boolean) {
		if (isLoading) {
			binding.btnDismiss.isClickable = false
			binding.btnDismiss.isEnabled = false
		} else {
			binding.btnDismiss.isClickable = true
			binding.btnDismiss.isEnabled = true
		}
		// setOkBtnLoading writes isCancelable too, so the later call of the two decides it:
		// setOkBtnLoading(false) after setDismissBtnLoading(true) makes the sheet cancelable
		// again.
		isCancelable = !isLoading
	}
	
	/**
	 * Same as setDismissBtnLoading, but for the ok button.
	 */
	fun setOkBtnLoading(isLoading: Boolean) {
		if (isLoading) {
			binding.btnOk.isClickable = false
			binding.btnOk.isEnabled = false
		} else {
			binding.btnOk.isClickable = true
			binding.btnOk.isEnabled = true
		}
		isCancelable = !isLoading
	}
	
	/**
	 * Each setter returns this so calls chain, e.g. Builder().setTitle(t).setListener(l).build();
	 * unset values keep the defaults below: no listener, empty texts, check box hidden.
	 */
	class Builder {
		private var askListener: TransactionTypeListener? = null
		private var title: String = ""
		private var description: String = ""
		private var okBtnText: String = ""
		private var dismissBtnText: String = ""
		private var showCheckBox: Boolean = false
		private var showCheckText: String = ""
		
		fun setListener(askListener: TransactionTypeListener): Builder {
			this.askListener = askListener
			return this
		}
		
		fun setTitle(title: String): Builder {
			this.title = title
			return this
		}
		
		fun setDescription(description: String): Builder {
			this.description = description
			return this
		}
		
		fun setOkButtonText(okBtnText: String): Builder {
			this.okBtnText = okBtnText
			return this
		}
		
		fun setCancelButtonText(dismissBtnText: String): Builder {
			this.dismissBtnText = dismissBtnText
			return this
		}
		
		fun setShowCheckBox(showCheckBox: Boolean): Builder {
			this.showCheckBox = showCheckBox
			return this
		}
		
		fun setShowCheckText(showCheckText: String): Builder {
			this.showCheckText = showCheckText
			return this
		}
		
		fun getListener() = askListener
		fun getTitle() = title
		fun getDescription() = description
		fun getOkButtonText() = okBtnText
		fun getCancelButtonText() = dismissBtnText
		fun isShowCheckBox() = showCheckBox
		fun getShowCheckText() = showCheckText
		
		/**
		 * Each call creates a new sheet, which copies the builder's current values.
		 */
		fun build(): BottomSheetAsk {
			return BottomSheetAsk(this)
		}
	}
	
	companion object {
		
		/**
		 * Reports true for ok and passes the sheet itself to the listener; nothing here dismisses
		 * the sheet, so it stays open unless the listener closes it.
		 */
		private fun onOkButtonClick(bottomSheetAsk: BottomSheetAsk, view: View) = with(bottomSheetAsk) {
			askListener?.let { listener ->
				binding.cbDontShow.isChecked
				listener.onAskResult(this, true)
			}
		}
		
		/**
		 * Same path as onOkButtonClick but reports false; with a null listener the click does
		 * nothing.
		 */
		private fun onDismissButtonClick(bottomSheetAsk: BottomSheetAsk, view: View) = with(bottomSheetAsk) {
			askListener?.let { listener ->
				binding.cbDontShow.isChecked
				listener.onAskResult(this, false)
			}
		}
		
		/**
		 * The cast to FrameLayout fails if the design_bottom_sheet view is not found, so this must
		 * run once the dialog is showing, which the show listener ensures.
		 */
		private fun expandOnShow(dialogInterface: DialogInterface) = (dialogInterface as BottomSheetDialog).apply {
			BottomSheetBehavior.from(findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout).state =
			BottomSheetBehavior.STATE_EXPANDED
		}
	}
}
