/*
 * Creates a bank account through the view model and makes it the active account. If guest
 * onboarding is running, it continues onboarding before dismissing the dialog. A failure at any of
 * these steps shows a short toast instead.
 */
package net.galrevo.booking.ui.view.fragments.bill

import android.app.Dialog
import unnamed.BankAccountWithBalance
import org.bson.types.ObjectId

internal class CreateBankAccountTask(
    private val billFragment: AddBillFragment,
    private val bankName: String,
    private val holderName: String,
    private val accountIdText: String?,
    private val bankAccount: ObjectId,
    private val dialog: Dialog?
) {
    suspend fun run() {
        runCatching {
            val created = billFragment.viewModel.createBankAccount(
                bankName, holderName, accountIdText, bankAccount
            )
            // The balance comes from accountIdText: "2500" gives 2500L and null gives 0L, while
            // non-numeric text throws and ends in the toast.
            val entity = BankAccountWithBalance(created, accountIdText?.toLong() ?: 0L)
            billFragment.viewModel.setActiveBankAccount(entity)

            if (billFragment.isGuestOnBoarding.value == true) {
                billFragment.triggerOnBoardingForTransactionType()
            }

            // Dismissal is inside runCatching, so the dialog stays open after a failure.
            dialog?.dismiss()
        }.onFailure {
            billFragment.shortToast("مشکلی در ایجاد حساب پیش آمد، دوباره تلاش کنید!")
        }
    }
}
