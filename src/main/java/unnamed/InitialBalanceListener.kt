package unnamed

import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp

/**
 * AddCustomerFragment's answer to the initial-balance sheet: the typed amount becomes the new
 * partner's first bill (negative when the partner owes it), noted with the user's phone as
 * [token]; a settled balance goes straight to the partner's screen.
 */
class InitialBalanceListener(val fragment: AddCustomerFragment, val partner: PartnerDto2, val token: String?) : BalanceListener {
    override suspend fun onReceive(partner: PartnerDto2) = createInitialBalance(-typedAmount(), "RED")

    override suspend fun onGive(partner: PartnerDto2) = createInitialBalance(typedAmount(), "GREEN")

    override suspend fun onEmptyBalance() = fragment.goTocustomerFragmentAfterCreatingPhonePartner(partner)

    /** Commas are removed before parsing, so "1,250" becomes 1250. */
    private fun typedAmount(): Long = CurrencyHelp.toBookCurrencyDelimited(
        fragment.partnerInitialBalanceBottomSheet.binding.tieInitialBalance.text!!.trim().toString().replace(",", "")
    )

    private suspend fun createInitialBalance(initialBalance: Long, kind: String) =
        fragment.addCustomerViewModel.createBill(partner, initialBalance, token.orEmpty(), "Create initial $kind balance At [${fragment.TAG}]")
}
