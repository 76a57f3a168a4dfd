/*
 * These extensions on the initial-balance bottom sheet read the typed amount, show the progress
 * views, and pass a signed amount to the add-customer view model. The listener is cast to
 * FragmentLockBinding, and its fragment, partner and token must be an AddCustomerFragment, a
 * Partner and a String, or a ClassCastException follows. A red balance is negated before it is
 * sent and a green one keeps its sign. The last extension opens the customer screen for the
 * partner.
 */
package unnamed

import net.galrevo.booking.ui.view.dialog.InitialBalanceBottomSheet
import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.general.visible

// Creates the partner's initial balance as a negative (red) amount.
suspend fun InitialBalanceBottomSheet.createRedInitialBalanceNextCall() {
    val initialBalance = getInitialBalanceForRedPartner()
    (listener as FragmentLockBinding).let { lc ->
        (lc.fragment as AddCustomerFragment).addCustomerViewModel.createInitialBalance(
                customer = (lc.partner as Partner),
                initialBalance = initialBalance,
                token = lc.token as String,
                sourceTag = "Create initial RED balance At [${(lc.fragment as AddCustomerFragment).TAG}]")
    }
}

private fun InitialBalanceBottomSheet.getInitialBalanceForRedPartner(): Long {
    binding.oneDownVelocity.visible()
    binding.progressBalanceInitialize.visible()
    // Commas are stripped before toLong, so "1,250" becomes 1250; an empty or non-numeric field
    // throws NumberFormatException.
    val negativeInitialBalance =
            binding.customerFinalBalance.text.trim().toString().replace(",", "").toLong()
    // The parsed value goes back through toBookCurrencyDelimited as text, and the result is
    // negated so that red amounts reach the view model below zero.
    val initialBalanceToUse =
            CurrencyHelp.toBookCurrencyDelimited(negativeInitialBalance.toString()) * -1
    return initialBalanceToUse
}

// Creates the partner's initial balance as a positive (green) amount.
suspend fun InitialBalanceBottomSheet.createGreenInitialBalanceNextCall() {
    val initialBalance = getInitialBalanceForGreenPartner()
    (listener as FragmentLockBinding).let { lc ->
        (lc.fragment as AddCustomerFragment).addCustomerViewModel.createInitialBalance(
                customer = (lc.partner as Partner),
                initialBalance = initialBalance,
                token = lc.token as String,
                sourceTag = "Create initial GREEN balance At [${(lc.fragment as AddCustomerFragment).TAG}]")
    }
}

private fun InitialBalanceBottomSheet.getInitialBalanceForGreenPartner(): Long {
    binding.oneDownVelocity.visible()
    binding.progressBalanceInitialize.visible()
    val initialBalance =
            binding.customerFinalBalance.text.trim().toString().replace(",", "").toLong()
    // This is the same conversion as the red path, without the sign flip.
    val initialBalanceToUse = CurrencyHelp.toBookCurrencyDelimited(initialBalance.toString())
    return initialBalanceToUse
}

// Opens the customer screen for the newly created partner.
suspend fun InitialBalanceBottomSheet.goToCustomerAfterCreatingPartnerNextCall() {
    (listener as FragmentLockBinding).let { lc ->
        (lc.fragment as AddCustomerFragment).goTocustomerFragmentAfterCreatingPhonePartner(
                (lc.partner as Partner))
    }
}
