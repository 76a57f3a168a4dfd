package net.galrevo.booking.ui.view.fragments.customer

import android.app.Dialog
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import net.galrevo.booking.ui.view.dialog.CreateReminderListener
import unnamed.ErrorResult
import unnamed.SuccessResult

/**
 * CreateReminderBottomSheet's listener on the customer page: the reminder is made for the page's
 * partner through its view model; the sheet closes once the server took it, an error is shown as
 * the server's message.
 */
class CustomerFragmentReminderListener(val fragment: CustomerFragment) : CreateReminderListener {
    override fun onCreateReminder(description: String, dialog: Dialog?, dueAt: String) {
        fragment.lifecycleScope.launch {
            when (val result = fragment.customerViewModel.createReminder(description, dueAt)) {
                is SuccessResult<*> -> dialog?.dismiss()
                is ErrorResult -> Toast.makeText(fragment.requireContext(), result.message, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
    }
}
