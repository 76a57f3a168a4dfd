package net.galrevo.booking.utilModule

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import net.galrevo.booking.R

/**
 * The legacy forms' partner dialogs: a partner typed without
 * a name is confirmed before the invoice or bill is sent to it (the bill form's showNewPartnerDialog).
 */
object PartnerDialogs {
    fun showNewPartnerConfirm(context: Context, fragmentManager: FragmentManager, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.new_partner)
            .setPositiveButton(R.string.confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
