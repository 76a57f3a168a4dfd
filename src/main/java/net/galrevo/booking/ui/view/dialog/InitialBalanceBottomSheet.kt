/*
 * Asks for the starting balance with a partner who was just added, then reports the user's choice
 * to the BalanceListener and closes. The red and green buttons validate the amount field, check
 * userCanCreateBill, and then call onReceive or onGive on a lifecycle coroutine. A zero amount is
 * routed to the settle button instead. Any exception thrown inside these coroutines reaches
 * handler, which shows an error dialog.
 */
package net.galrevo.booking.ui.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.FrameLayout
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.App
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseBottomSheetFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.removeErrorOnTextChange
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import unnamed.applyTextChange
import unnamed.CallbackTextWatcher
import unnamed.BalanceListener
import unnamed.DialogInitialBalanceBinding
import unnamed.PartnerDto2
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The partner and listener are passed as constructor arguments and held as properties for the
 * sheet's whole lifetime.
 */
class InitialBalanceBottomSheet(val partner: PartnerDto2, val listener: BalanceListener) : BaseBottomSheetFragment() {
    lateinit var binding: DialogInitialBalanceBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface: DialogInterface ->
            expandBottomSheet(dialogInterface)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInitialBalanceBinding.inflate(inflater, container, false)
        dialog?.window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both strings interpolate partner.name.
        binding.tvTitle.text = "${partner.name} به دفتر اضافه شد"
        binding.tvSubTitle.text = "تا امروز چقدر با ${partner.name} حساب دارید؟"

        binding.tilInitialBalance.suffixText = CurrencyHelp.getBookCurrencySymbol()
        // Focuses the amount field as soon as the view exists.
        binding.tilInitialBalance.requestFocus()

        // Each edit runs applyTextChange and then clears any error left by an empty submission.
        binding.tieInitialBalance.addTextChangedListener(CallbackTextWatcher(binding.tieInitialBalance, { editText, watcher, s ->
            applyTextChange(editText, watcher, s)
            (editText as TextInputEditText).removeErrorOnTextChange(binding.tilInitialBalance)
        }, 1))
        binding.btnRed.setOnClickListener { onReceive() }

        binding.btnGreen.setOnClickListener { onGive() }
        binding.btnSettle.setOnClickListener {
            // Runs on Main with handler attached, so a failure in onEmptyBalance shows the error
            // dialog and skips dismiss().
            lifecycleScope.launch(Dispatchers.Main + handler) {
                listener.onEmptyBalance()
                dismiss()
            }
        }
    }

    private fun onReceive() {
        if (!userCanCreateBill()) return
        // Trims the text and strips commas before testing it. For example, " 1,200 " becomes
        // "1200", which parses to 1200 and proceeds to the listener.
        if (binding.tieInitialBalance.text!!.trim().toString().replace(",", "").isEmpty()) {
            binding.tilInitialBalance.error = "چقدر از ${partner.name} طلبکارید؟"
            return
        }
        // An input such as "0" or "0,000" parses to 0L, so it runs the settle path synchronously
        // instead of calling onReceive.
        if (binding.tieInitialBalance.text!!.trim().toString().replace(",", "").toLong() == 0L) {
            binding.btnSettle.performClick()
            return
        }
        // The listener receives only the partner; this sheet does not pass the typed amount along.
        lifecycle.coroutineScope.launch(Dispatchers.Main + handler) {
            listener.onReceive(partner)
            dismiss()
        }
    }


    /**
     * Same checks as onReceive, but with its own empty-field message and onGive on the listener.
     */
    private fun onGive() {
        if (!userCanCreateBill()) return
        if (binding.tieInitialBalance.text!!.trim().toString().replace(",", "").isEmpty()) {
            binding.tilInitialBalance.error = "چقدر به ${partner.name} بدهکارید؟"
            return
        }
        if (binding.tieInitialBalance.text!!.trim().toString().replace(",", "").toLong() == 0L) {
            binding.btnSettle.performClick()
            return
        }

        lifecycle.coroutineScope.launch(Dispatchers.Main + handler) {
            listener.onGive(partner)
            dismiss()
        }
    }

    /**
     * The first check, on the app's access token, returns false without showing anything. On a
     * limited plan, a remaining bill count of 0 or less opens subscription_plans and returns
     * false; a count of 3, for example, returns true.
     */
    fun userCanCreateBill(): Boolean {
        if (App.getInstance()!!.accessToken == "") {
            return false
        }
        if (SharedPreferencesSettingFile.getIsLimited(requireActivity())) {
            SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(requireActivity())
            if (SharedPreferencesSettingFile.getNumberOfRemainingLimitedBills(requireActivity()) <= 0) {
                safeNavigate(R.id.subscription_plans)
                return false
            }
        }
        return true
    }

    /**
     * The handler launches a fresh Main coroutine on lifecycleScope so the dialog is always shown
     * from the main thread, with a fixed fallback text when the exception has no message.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        lifecycleScope.launch(Dispatchers.Main) {
            showErrorDialog(exception.message ?: "مشکلی پیش آمده!")
        }
    }

    private fun showErrorDialog(message: String) {
        val errorDialog = DialogShowError(null, "خطا", message, false, "فهمیدم", null)
        // Uses childFragmentManager, so the error dialog is tied to this sheet.
        errorDialog.show(childFragmentManager, errorDialog.tag)
    }


    companion object {
        /**
         * Same expansion step as in InfoBottomSheet. It must run from the show listener so that
         * the design_bottom_sheet view exists when it is looked up.
         */
        private fun expandBottomSheet(dialog: DialogInterface) {
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
