/*
 * A bottom sheet that asks the user to confirm archiving a book, whose id and name arrive as
 * fragment arguments. onCreateDialog opens the sheet fully expanded and swaps in a rounded
 * background as it nears the top. onViewCreated reads the arguments, passes the id to the view
 * model, fills the warning texts and wires the buttons. The delete button calls deleteBook on the
 * view model, and the observed uiState drives everything after that: a progress bar while loading,
 * navigation to a success screen on success, and one of two error dialogs on failure.
 */
package net.galrevo.booking.ui.view.dialog

import com.google.android.material.shape.ShapeAppearanceModel
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.galrevo.booking.R
import net.galrevo.booking.server.ErrorResponseHandlerBuilder
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.utilModule.ActivityUtils
import net.galrevo.booking.utilModule.general.visibleIf
import unnamed.BottomSheetAskArchiveBookBinding
import unnamed.DialogHelper
import unnamed.ErrorResult
import unnamed.LoadingState
import unnamed.PromptDialogListener
import unnamed.SuccessResult
import com.google.android.material.bottomsheet.BottomSheetDialog

@AndroidEntryPoint
class BottomSheetAskArchiveBook : Hilt_BottomSheetAskArchiveBook() {

    private lateinit var binding: BottomSheetAskArchiveBookBinding
    /**
     * Both are set from the arguments in onViewCreated; bookName is used only to build the warning
     * text in setupUI.
     */
    private var bookId: String? = null
    private var bookName: String? = null
    private val viewModel: BookViewModelFactory by viewModels()
    @Inject
    lateinit var promptHelper: DialogHelper

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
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
        binding = BottomSheetAskArchiveBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bookId = arguments?.getString("book_id_delete")
        bookName = arguments?.getString("book_name_delete")
        // The view model gets an id only when the argument is present; without one, this call is
        // skipped.
        bookId?.let { viewModel.setBookIdAndCurrentBookName(it) }

        // Must run after bookName is assigned, because the warning text embeds it.
        setupUI()

        binding.btnDeleteBook.setOnClickListener {
            viewModel.deleteBook()
        }

        binding.btnDismiss.setOnClickListener {
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The observer is tied to viewLifecycleOwner, so updates stop once the view is destroyed;
        // the progress bar shows only for LoadingState and is hidden for every other state.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibleIf(state is LoadingState)

            when (state) {
                is SuccessResult<*> -> {
                    ActivityUtils.trackEvent("book_edit_delete", requireActivity())
                    val bundle = Bundle().apply {
                        putString("message", "دفتر بایگانی شد")
                    }
                    safeNavigate(
                        R.id.action_deleteBookBottomSheet_to_sucessFragment,
                        bundle = bundle)
                }
                is ErrorResult -> {
                    // A message containing the no-connection marker gets the connection dialog,
                    // and any other non-empty message goes to ErrorResponseHandlerBuilder; a null
                    // or empty message shows nothing.
                    if (!state.message.isNullOrEmpty() &&
                        state.message.contains("No_internet_connection")
                    ) {
                        promptHelper.showCheckConnectionDialog(
                            viewLifecycleOwner,
                            Dialog(requireActivity())
                        )
                    } else if (!state.message.isNullOrEmpty()) {
                        ErrorResponseHandlerBuilder(
                            viewModel.promptDialogHolder.apply {
                                this.dialog = Dialog(requireActivity())
                                this.text = state.message
                                this.listener = PromptDialogListener(this@BottomSheetAskArchiveBook)
                            }
                        ).translateError(viewLifecycleOwner)
                    }

                }
                is LoadingState -> {}
            }
        }
    }

    private fun setExpanded(dialog: BottomSheetDialog) {
        // Expansion is applied on show, because the design_bottom_sheet view is only looked up
        // once the dialog is shown.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog){
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset reaches 1.0 when the sheet is fully expanded; above 0.95, for
                // example at 0.97, a new drawable is built on every slide callback.
                if (slideOffset > 0.95f) {
                    bottomSheet.background = createMaterialShapeDrawable(bottomSheet)
                }
            }
        })
    }

    private fun setupUI() {
        // The bold tags are passed as text to setInfoTextSpanned with the book name placed between
        // them.
        val styledAlert1 = "<b>$bookName</b> به بخش بایگانی <b>دفاتر</b> منتقل و غیر قابل ویرایش خواهد بود."
        binding.warningBook.setInfoTextSpanned(styledAlert1)
        binding.alertProduct.setInfoTextSpanned("موجودی <b>محصولات</b> تغییر نخواهد کرد")
        binding.alertProduct.setInfoIcon(R.drawable.ic_inventory_filled)

        binding.alertTransaction.setInfoTextSpanned(
            "موجودی <b>حساب‌ها</b> تغییر نخواهد کرد"
        )
        binding.alertTransaction.setInfoIcon(R.drawable.ic_transfer)
    }

    /**
     * Builds the corner shape from the CustomShapeAppearanceBottomSheetDialog style, then copies
     * fill, tint, elevation and stroke from the current background, so only the shape changes; the
     * elevation overlay is initialised before elevation is copied.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder(context, 0, R.style.CustomShapeAppearanceBottomSheetDialog)
            .build()

        val oldDrawable = bottomSheet.background as MaterialShapeDrawable

        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        materialShapeDrawable.initializeElevationOverlay(this.context)
        materialShapeDrawable.fillColor = oldDrawable.fillColor
        materialShapeDrawable.tintList = oldDrawable.tintList
        materialShapeDrawable.elevation = oldDrawable.elevation
        materialShapeDrawable.strokeWidth = oldDrawable.strokeWidth
        materialShapeDrawable.strokeColor = oldDrawable.strokeColor
        return materialShapeDrawable
    }
}
