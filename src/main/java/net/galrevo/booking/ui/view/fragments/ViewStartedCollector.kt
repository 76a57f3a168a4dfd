package net.galrevo.booking.ui.view.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Runs the fragment's collectors each time its view reaches STARTED.
suspend fun SmsTransactionsFragment.collectViewStarted() {
        // Collection is cancelled when the view drops below STARTED and restarts on return.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collectWhileStarted()
        }
    }
