/*
 * Checks through the fragment's view model whether any bank accounts exist, then opens account
 * creation if there are none and account selection otherwise.
 */
package net.galrevo.booking.ui.view.fragments.bill

class BankAccountsCheckTask(
    private val billFragment: AddBillFragment
) {

    suspend fun run() {
        val accounts = billFragment.viewModel.getAllBankAccounts()

        if (accounts.isEmpty()) {
            billFragment.startBankCreationBottomSheet()
        } else {
            billFragment.startBankAccountSelectionFragment()
        }
    }
}
