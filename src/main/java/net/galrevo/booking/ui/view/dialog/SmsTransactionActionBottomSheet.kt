/*
 * Bottom sheet that lets the user pick how a bank SMS transaction is recorded. onViewCreated reads
 * a BankSmsType name from the fragment arguments, and setupUi fills and tints the buttons for that
 * type. DEPOSIT and WITHDRAW show one row of two buttons, and UNKNOWN shows both rows with four.
 * Every button passes its SmsTransactionAction to onActionClick and then dismisses the sheet. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package net.galrevo.booking.ui.view.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.general.gone
import net.galrevo.booking.utilModule.general.visible
import unnamed.BankSmsType
import unnamed.SmsTransactionAction
import unnamed.SmsTransactionActionBinding

class SmsTransactionActionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set by the caller to receive the chosen action. If it is still null when a button is tapped,
     * the tap only dismisses the sheet.
     */
    var onActionClick: ((SmsTransactionAction) -> Unit)? = null

    private var _binding: SmsTransactionActionBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SmsTransactionActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view's references, while the fragment
        // instance itself may still live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument holds an enum name; for example, "DEPOSIT" becomes BankSmsType.DEPOSIT.
        // Missing arguments or a missing key fall back to UNKNOWN, and a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        val actionModeName = arguments?.getString(KEY_ACTION_MODE)
        val mode = if (actionModeName != null) {
            BankSmsType.valueOf(actionModeName)
        } else {
            BankSmsType.UNKNOWN
        }

        setupUi(mode)
    }

    private fun setupUi(mode: BankSmsType) {
        when (mode) {
            BankSmsType.DEPOSIT -> setupDepositUi()
            BankSmsType.WITHDRAW -> setupWithdrawUi()
            BankSmsType.UNKNOWN -> setupSelectableUi()
        }
    }

    /**
     * Deposit mode hides the second row, so only the first two buttons get labels, listeners and
     * the green tint: RECEIVE_MONEY first, INCOME second.
     */
    private fun setupDepositUi() {
        val greenColor = ContextCompat.getColor(requireContext(), R.color.green_600)

        binding.layoutFirstRow.visible()
        binding.layoutSecondRow.gone()

        binding.btnFirstAction.text = "پول گرفتم"
        binding.btnSecondAction.text = "درآمد"

        binding.btnFirstAction.backgroundTintList = ColorStateList.valueOf(greenColor)
        binding.btnSecondAction.backgroundTintList = ColorStateList.valueOf(greenColor)

        binding.btnFirstAction.setOnClickListener { onDepositReceiveClick(it) }
        binding.btnSecondAction.setOnClickListener { onDepositIncomeClick(it) }
    }

    /**
     * Mirrors deposit mode with the red tint: the first button sends PAID_MONEY and the second
     * sends EXPENSE.
     */
    private fun setupWithdrawUi() {
        val redColor = ContextCompat.getColor(requireContext(), R.color.red_600)

        binding.layoutFirstRow.visible()
        binding.layoutSecondRow.gone()

        binding.btnFirstAction.text = "پول دادم"
        binding.btnSecondAction.text = "هزینه"

        binding.btnFirstAction.backgroundTintList = ColorStateList.valueOf(redColor)
        binding.btnSecondAction.backgroundTintList = ColorStateList.valueOf(redColor)

        binding.btnFirstAction.setOnClickListener { onWithdrawPaidClick(it) }
        binding.btnSecondAction.setOnClickListener { onWithdrawExpenseClick(it) }
    }

    /**
     * Uses the same tints as the fixed modes. EXPENSE and PAID_MONEY are red, as in withdraw mode,
     * and INCOME and RECEIVE_MONEY are green, as in deposit mode.
     */
    private fun setupSelectableUi() {
        val redColor = ContextCompat.getColor(requireContext(), R.color.red_600)
        val greenColor = ContextCompat.getColor(requireContext(), R.color.green_600)

        binding.layoutFirstRow.visible()
        binding.layoutSecondRow.visible()

        // All four buttons are made visible here, whatever visibility the layout gave them.
        binding.btnFirstAction.visible()
        binding.btnSecondAction.visible()
        binding.btnThirdAction.visible()
        binding.btnFourthAction.visible()

        binding.btnFirstAction.text = "هزینه"
        binding.btnSecondAction.text = "درآمد"
        binding.btnThirdAction.text = "پول دادم"
        binding.btnFourthAction.text = "پول گرفتم"

        binding.btnFirstAction.backgroundTintList = ColorStateList.valueOf(redColor)
        binding.btnSecondAction.backgroundTintList = ColorStateList.valueOf(greenColor)
        binding.btnThirdAction.backgroundTintList = ColorStateList.valueOf(redColor)
        binding.btnFourthAction.backgroundTintList = ColorStateList.valueOf(greenColor)

        binding.btnFirstAction.setOnClickListener { onSelectableExpenseClick(it) }
        binding.btnSecondAction.setOnClickListener { onSelectableIncomeClick(it) }
        binding.btnThirdAction.setOnClickListener { onSelectablePaidClick(it) }
        binding.btnFourthAction.setOnClickListener { onSelectableReceiveClick(it) }
    }

    /**
     * Each handler reports the action before calling dismiss, so the callback runs while the sheet
     * is still shown.
     */
    private fun onDepositReceiveClick(view: View) {
        onActionClick?.invoke(SmsTransactionAction.RECEIVE_MONEY)
        dismiss()
    }

    private fun onDepositIncomeClick(view: View) {
        onActionClick?.invoke(SmsTransactionAction.INCOME)
        dismiss()
    }

    private fun onWithdrawPaidClick(view: View) {
        onActionClick?.invoke(SmsTransactionAction.PAID_MONEY)
        dismiss()
    }

    private fun onWithdrawExpenseClick(view: View) {
        onActionClick?.invoke(SmsTransactionAction.EXPENSE)
        dismiss()
    }

    /**
     * Sends the same action as the deposit button; only the position differs, since here
     * RECEIVE_MONEY sits on the fourth button instead of the first.
     */
    private fun onSelectableReceiveClick(view: View) {
        onActionClick?.invoke(SmsTransactionAction.RECEIVE_MONEY)
        dismiss()
    }

    private fun onSelectablePaidClick(view: View) {
        onActionClick?.invoke(SmsTransactionAction.PAID_MONEY)
        dismiss()
    }

    private fun onSelectableIncomeClick(view: View) {
        onActionClick?.invoke(SmsTransactionAction.INCOME)
        dismiss()
    }

    private fun onSelectableExpenseClick(view: View) {
        onActionClick?.invoke(SmsTransactionAction.EXPENSE)
        dismiss()
    }

    companion object {
        /**
         * Argument key under which a caller stores the BankSmsType name that onViewCreated reads.
         */
        private const val KEY_ACTION_MODE = "KEY_ACTION_MODE"
    }
}
