package net.galrevo.booking.ui.sharedpartner_compose.composable.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import net.galrevo.booking.utilModule.general.toValidPhoneNo

/** The phone as the screens show and dial it: local form, digits only ("+98912…" -> "0912…"). */
fun formattedPhone(phone: String): String = phone.toValidPhoneNo()

/** Opens the dialer with the number filled in; the user places the call. */
fun dial(context: Context, phone: String) {
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}
