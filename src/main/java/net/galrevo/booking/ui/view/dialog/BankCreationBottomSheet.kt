/*
 * Shows a bottom sheet where the user enters a bank account's name, description and initial
 * balance, checks them, and passes them to a callback. A Builder holds the caller's
 * onCreateBankClicked lambda and an interface object that turns each confirm into a
 * CreateBankAccountBody. The sheet copies that interface when it is built. onCreateDialog sets up
 * the dialog's expansion and corners, and onViewCreated wires the fields and buttons. Confirm runs
 * submitBankCreation, which shows the loading row and calls onConfirm; the row stays visible until
 * the owner calls setLoading(false).
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputEditText
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.general.visible
import unnamed.CallbackTextWatcher
import unnamed.CreateBankAccountBody
import unnamed.SheetBackgroundCallback
import unnamed.DialogBankCreationBinding
import org.bson.types.ObjectId as LocalId

class BankCreationBottomSheet private constructor(builder: Builder) : BaseBottomSheetFragment() {

    /**
     * The platform re-creates fragments through a public no-argument constructor, so this one
     * exists; it uses a fresh Builder whose lambda does nothing, so a sheet built this way does
     * not reach the caller's onCreateBankClicked.
     */
    constructor() : this(Builder())

    private var bankCreationBottomSheetInterface: BankCreationBottomSheetInterface? = null
    /**
     * Made once for each sheet instance, so every confirm from the same sheet sends the same id.
     */
    val localId = LocalId()
    lateinit var binding: DialogBankCreationBinding

    /**
     * Takes its shape from the style, and copies fill, tint, elevation and stroke from the sheet's
     * current background so only the corners change; the cast throws ClassCastException if that
     * background is not a MaterialShapeDrawable.
     */
    fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder(requireContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog)
            .build()
        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newMaterialShapeDrawable.initializeElevationOverlay(requireContext())
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.setTintList(currentMaterialShapeDrawable.tintList)
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }

    /**
     * The bottom sheet view can only be looked up once the dialog is shown, so the state is set in
     * the show listener; forcing STATE_EXPANDED keeps the whole form in view at once.
     */
    private fun setExpanded(dialog: BottomSheetDialog) {
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Registers a callback on the sheet's behavior that gets this fragment and 0.
     */
    private fun setRoundedCornersWhenExpanded(dialog: BottomSheetDialog) {
        dialog.behavior.addBottomSheetCallback(SheetBackgroundCallback(this@BankCreationBottomSheet, 0))
    }

    /**
     * Both setup steps attach to the new dialog before it is returned, so they are in place before
     * it is first shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setExpanded(dialog)
        setRoundedCornersWhenExpanded(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With adjust-resize the window shrinks for the keyboard, so the lower fields and buttons
        // stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = DialogBankCreationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This listener replaces the dialog's own dismiss listener, so it calls the fragment's
        // onDismiss first to keep the fragment's dismissal handling, then tells the interface.
        dialog?.setOnDismissListener {
            this@BankCreationBottomSheet.onDismiss(it)
            bankCreationBottomSheetInterface?.onDismiss()
        }
        binding.tieBankName.removeErrorOnTextChange(binding.tilBankName)
        binding.tieBankDescription.removeErrorOnTextChange(binding.tilBankDescription)
        binding.tieBankInitialBalance.addTextChangedListener(
            CallbackTextWatcher(binding.tieBankInitialBalance, { editText, _, _ ->
                (editText as TextInputEditText).removeErrorOnTextChange(binding.tilBankInitialBalance)
            }, 1),
        )
        binding.bshAddBank.binding.closeButton.setOnClickListener {
            dialog?.dismiss()
        }
        binding.bshAddBank.binding.confirmButton.setOnClickListener {
            submitBankCreation(this)
        }
        binding.tieBankName.requestFocus()
    }

    /**
     * Lets the owner hide the loading row that submitBankCreation showed, for example once the
     * request has finished.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.itemLoading.root.visible()
        } else {
            binding.itemLoading.root.gone()
        }
    }

    /**
     * The owner's step after a created account, called once the sheet is dismissed; nothing in the
     * code tells of more than the dismissal, so nothing further is shown.
     */
    fun gotoSuccess(account: Any?) = Unit

    /**
     * A blank or whitespace-only name stops here with an error on the name field. Commas are then
     * stripped from the balance, so "1,500" becomes "1500". A value from 1 to 9 is rejected with a
     * field error, and 0 or an empty field passes.
     */
    private fun submitBankCreation(bankCreationBottomSheet: BankCreationBottomSheet) {
        val bankName = bankCreationBottomSheet.binding.tieBankName.text.toString()
        bankCreationBottomSheet.run {
            bankCreationBottomSheetInterface?.let {
                if (bankName.trim().isEmpty()) {
                    binding.tieBankName.error = "نام حساب نمیتواند خالی باشد"
                    return
                }
            }
        }
        val bankDescription = bankCreationBottomSheet.binding.tieBankDescription.text.toString()
        val bankInitialBalance = bankCreationBottomSheet.binding.tieBankInitialBalance.text.toString()
        val bankInitialBalanceInt = bankInitialBalance.replace(",", "")
        // toLong runs only when the text is non-empty; 0 is let through on purpose, because it
        // means no balance.
        if (bankInitialBalanceInt.isNotEmpty() && bankInitialBalanceInt.toLong() < 10 && bankInitialBalanceInt.toLong() != 0L) {
            bankCreationBottomSheet.binding.tieBankInitialBalance.error = "موجودی فعلی حساب نمیتواند کمتر از 10 تومان باشد"
            return
        }
        // A zero balance is turned into an empty string, so it reaches onConfirm as null, just
        // like an empty field.
        val initialBalance = if (bankInitialBalanceInt != "0") bankInitialBalanceInt else ""
        bankCreationBottomSheet.binding.itemLoading.root.visible()
        // Empty description and balance are sent as null
        bankCreationBottomSheet.bankCreationBottomSheetInterface?.onConfirm(
            bankName,
            bankDescription.ifEmpty { null },
            initialBalance.ifEmpty { null },
            bankCreationBottomSheet.localId,
            bankCreationBottomSheet.dialog,
        )
    }

    /**
     * Runs after the property initializer above, so the builder's interface replaces the initial
     * null.
     */
    init {
        this.bankCreationBottomSheetInterface = builder.bankCreationBottomSheetInterface
    }

    interface BankCreationBottomSheetInterface {
        fun onConfirm(bankName: String, bankDescription: String?, initialBalance: String?, localId: LocalId, dialog: Dialog?)
        fun onDismiss()
    }

    /**
     * onCreateBankClicked gets the body (the local id as hex) and the initial balance, which may
     * be null.
     */
    class Builder {
        /**
         * Defaults to a no-op, so a Builder whose lambda is never set builds a sheet whose confirm
         * does nothing beyond showing the loading row.
         */
        var onCreateBankClicked: (CreateBankAccountBody, String?) -> Unit = { _, _ -> }

        /**
         * Created once for each Builder. onConfirm ignores the dialog argument, and onDismiss does
         * nothing, so dismissal reaches the caller only through the fragment's own onDismiss.
         */
        val bankCreationBottomSheetInterface = object : BankCreationBottomSheetInterface {
            override fun onConfirm(bankName: String, bankDescription: String?, initialBalance: String?, localId: LocalId, dialog: Dialog?) {
                onCreateBankClicked(CreateBankAccountBody(bankName, bankDescription, localId.toHexString()), initialBalance)
            }

            override fun onDismiss() {}
        }

        fun build() = BankCreationBottomSheet(this)
    }
}
