package net.galrevo.booking.ui.view.fragments.bill

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils

/**
 * Coroutine context element, so it can be passed to a launch to catch that coroutine's uncaught
 * failures.
 */
internal class BillExceptionHandler(private val fragment: InvoiceEditFragment) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Failures can arrive on any thread, so view updates go to the main dispatcher;
        // lifecycleScope drops them once the fragment is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if (fragment.isDebug)
                exception.printStackTrace()
            ActivityUtils.trackEvent("bill_failed", fragment.context)
            // Hide the loader first, then show the failure as both text and an error on the
            // description field.
            fragment.binding.itemLoading.root.visibility = View.GONE
            val errorMessage = fragment.requireContext().getString(R.string.edit_record_load_failed)
            fragment.binding.description.setText(errorMessage)
            val errorMessage2 = fragment.requireContext().getString(R.string.edit_record_load_failed)
            fragment.binding.description.error = errorMessage2

        }

    }
}
