/*
 * Forwards the info sheet's login confirmation to ActivityUtils, passing the phone number given at
 * construction.
 */
package net.galrevo.booking.ui.view.dialog

import net.galrevo.booking.utilModule.ActivityUtils

class GuestLoginRedirect(private val phone: String) : InfoBottomSheet.OnConfirmListener {
    override fun onLoginClicked() {
        ActivityUtils.letGuestUserToLoginScreen(phone)
    }
}
