/*
 * Keeps the SMS transactions screen in step with the process state that the view model exposes.
 * The block runs each time the view lifecycle reaches STARTED and is cancelled when it drops
 * below, so collection stops while the screen is not visible. Every state sets the visibility of
 * the read button, the progress layout and the list itself, so each branch must cover the views
 * that earlier states may have changed. collectLatest drops the handling of a state if a newer one
 * arrives first.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.SmsTransactionsFragment

private suspend fun SmsTransactionsFragment.observeSmsTransactions() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Shows the current process text right away, before the first state is collected, each
        // time collection restarts.
        binding.txtProcess.text = smsTransactionsViewModel.transactionProcess
        smsTransactionsViewModel.transactionsProcess.collectLatest { process ->
            activity?.ui {
                when (process) {
                    // Idle, Cancelled and HasErrors end in the same view setup with the read
                    // button enabled; they differ only in the message shown first.
                    SmsTransactionsState.Idle -> {
                        binding.layoutProgress.hide()
                        binding.recyclerView.hide()
                        binding.buttonReadSms.visibility = View.VISIBLE
                        binding.buttonReadSms.isEnabled = true
                    }

                    SmsTransactionsState.Cancelled -> {
                        showSuccessSnack(getString(R.string.this_ability))
                        binding.layoutProgress.hide()
                        binding.recyclerView.hide()
                        binding.buttonReadSms.visibility = View.VISIBLE
                        binding.buttonReadSms.isEnabled = true
                    }

                    // Complete is the only end state that disables the read button, so a finished
                    // import cannot be started again from this screen.
                    SmsTransactionsState.Complete -> {
                        binding.layoutProgress.hide()
                        binding.recyclerView.hide()
                        binding.buttonReadSms.visibility = View.VISIBLE
                        binding.buttonReadSms.isEnabled = false
                        // The dialog's button handler is empty, so tapping it only closes the
                        // dialog.
                        DialogOkScreen().apply {
                            setDescription(getString(R.string.finish_process))
                            setOnBtnClickListener {}
                        }.show(requireActivity())
                    }

                    is SmsTransactionsState.HasErrors -> {
                        showSuccessSnack(process.message)
                        binding.layoutProgress.hide()
                        binding.recyclerView.hide()
                        binding.buttonReadSms.visibility = View.VISIBLE
                        binding.buttonReadSms.isEnabled = true
                    }

                    is SmsTransactionsState.Process -> binding.run {
                        buttonReadSms.visibility = View.GONE
                        binding.txtProgressBar.text =
                            process.message ?: getString(R.string.sms_importing)

                        if (process.isBackground) {
                            layoutRecyclerView.hide()
                        } else {
                            layoutRecyclerView.show()
                        }
                    }

                    is SmsTransactionsState.Reading -> binding.run {
                        buttonReadSms.visibility = View.GONE
                        layoutProgress.hide()
                        txtProcess.visibility = View.VISIBLE
                        progressBar.isIndeterminate = false
                        progressBar.setProgressCompat(process.percent, true)
                        progressBar.max = 100
                        txtProcess.text =
                            context?.getString(R.string.reading) + ":" + process.percent.toString() + "%"
                    }

                    // Starting shows the progress layout with its own label but keeps the list
                    // hidden, unlike Waiting.
                    SmsTransactionsState.Starting -> {
                        binding.buttonReadSms.hide()
                        binding.layoutProgress.show()
                        binding.txtProgressBar.setText(R.string.reading_messages)
                        binding.recyclerView.hide()
                    }

                    SmsTransactionsState.Waiting -> {
                        binding.buttonReadSms.hide()
                        binding.layoutProgress.show()
                        binding.txtProgressBar.setText(R.string.waiting)
                        binding.recyclerView.show()
                        // Waiting reuses the generic button as an interrupt control that asks the
                        // view model to stop the process.
                        binding.button.setText(R.string.interrupt_process)
                        binding.button.setOnClickListener { smsTransactionsViewModel.stopProcess() }
                    }
                }
            }
        }
    }
}
