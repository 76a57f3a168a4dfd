package unnamed

import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsFragment

/**
 * BankDetailsFragment's answer to its sheets: the name typed in the one-line sheet becomes the
 * account's edited name, and a confirmed archive sheet archives the account.
 */
class BankNameListener(val host: BankDetailsFragment) : UnitSelectionListener, ArchiveBankAccountListener {
    override fun onPositiveClicked(result: String?) {
        // The sheet's validator lets only non-blank names through.
        host.viewModel.setBankName(result!!)
    }

    override fun onArchiveBankAccount() {
        host.viewModel.deleteBankAccount()
    }
}
