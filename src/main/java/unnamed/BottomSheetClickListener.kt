/*
 * Turns a click on a transaction bottom sheet into one of four actions, chosen by the integer
 * given at construction: closing the sheet, sharing, asking whether to delete, or opening the edit
 * screen. Sharing first checks the storage permission and asks for it when missing. Editing turns
 * the sheet's transaction and bank account into strings, puts them in a bundle and navigates
 * before the sheet closes. Several buttons can share this class, with each instance fixed to one
 * action code.
 */
package unnamed

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.dialog.BottomSheetViewTransaction
import net.galrevo.booking.utilModule.ActivityUtils

/**
 * onClick is an action code, not a callback: 0 closes the sheet, 1 shares, 2 asks about deletion,
 * and any other value opens the edit screen.
 */
class BottomSheetClickListener(@JvmField val transaction: BottomSheetViewTransaction, @JvmField val onClick: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (onClick) {
            0 -> {
                transaction.dismiss()
            }
            1 -> {
                transaction.viewModel

                val activity = transaction.requireActivity()
                // From API 33 on, sharing does not need the storage permission
                if (Build.VERSION.SDK_INT >= 33 ||
                    ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0
                ) {
                    val metrixParams = arrayOf(
                        Pair("type", "share_transaction")
                    )
                    ActivityUtils.trackInMetrix(R.string.metrix_event_entry_shared, *metrixParams)
                    // The share work is posted to the main looper with a 1 ms delay, so
                    // DispatchRunnable with code 6 runs on a later loop pass, after this handler
                    // has returned.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(transaction, 6), 1L)
                } else {
                    // Without the permission, read and write access are both requested with
                    // request code 1234, and nothing is shared from here; the grant result goes to
                    // the fragment's permission callback.
                    val list = listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    transaction.requestPermissions(list.toTypedArray(), 1234)
                }
            }
            2 -> {
                val promptHelper = transaction.promptHelper
                val viewLifecycleOwner = transaction.viewLifecycleOwner
                val dialog = Dialog(transaction.requireActivity())
                val message = transaction.getString(R.string.ask_delete_bill)
                val listener = DelegatingCallbacks(transaction, 23)
                DialogHelper.showAskDeleteWithDefaults(
                    promptHelper, viewLifecycleOwner, dialog, message, listener, 56
                )
            }
            else -> {
                val listener = transaction.listener
                // With no listener there is no navigation, but the sheet is still dismissed below.
                if (listener != null) {
                    val transactionItem = transaction.transaction
                    val bankAccount = transaction.bankAccount
                    // The listener must be a Fragment2; any other type makes this cast throw
                    // ClassCastException.
                    val fragmentHolder = listener as Fragment2
                    val bundle = Bundle()
                    bundle.putString("transaction_key", ObjectSerializer().serialize(Transaction::class.java, transactionItem))
                    bundle.putString("bank_account_key", ObjectSerializer().serialize(BankAccount::class.java, bankAccount))
                    fragmentHolder.fragment.safeNavigate(R.id.editTransactionFragment, bundle)
                }
                // Dismissal comes after navigation, so the sheet's fields are still read while it
                // is open.
                transaction.dismiss()
            }
        }
    }
}
