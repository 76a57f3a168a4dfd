/*
 * Suspending wrapper that passes the text, as a String, to fillBankAccountsAdapterList.
 */
package unnamed

import net.galrevo.booking.ui.view.customView.BankAccountComponent

@JvmSynthetic
internal suspend fun BankAccountFillCoroutine(instance: BankAccountComponent, position: CharSequence) {
    instance.fillBankAccountsAdapterList(position.toString())
}
