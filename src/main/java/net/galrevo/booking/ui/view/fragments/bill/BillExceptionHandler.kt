package net.galrevo.booking.ui.view.fragments.bill

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils

/**
 * Reports coroutine failures for the bill edit screen by clearing the loading overlay and putting
 * an error on the description field; built for the invoice edit screen, it does the same with
 * that screen's loader and its own message. A coroutine context element, so it can be passed to a
 * launch to catch that coroutine's uncaught failures.
 */
class BillExceptionHandler private constructor(
    private val billFragment: BillEditFragment?,
    private val invoiceFragment: InvoiceEditFragment?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    constructor(fragment: BillEditFragment) : this(fragment, null)

    constructor(fragment: InvoiceEditFragment) : this(null, fragment)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        billFragment?.let { fragment ->
            // The handler can be called on any thread, so view updates are moved to Main;
            // lifecycleScope drops them once the fragment is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                if (fragment.isDebug) {
                    exception.printStackTrace()
                }
                ActivityUtils.trackEvent("bill_failed", fragment.requireContext())
                // The failure shows as both the description row's text and its error.
                fragment.binding.loadingLayout.root.visibility = View.GONE
                fragment.binding.billDescriptionItem.setHintText(fragment.requireContext().getString(R.string.new_bill_faild))
                fragment.binding.billDescriptionItem.setError(fragment.requireContext().getString(R.string.new_bill_faild))
            }
        }
        invoiceFragment?.let { fragment ->
            // Failures can arrive on any thread, so view updates go to the main dispatcher;
            // lifecycleScope drops them once the fragment is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                if (fragment.isDebug)
                    exception.printStackTrace()
                ActivityUtils.trackEvent("bill_failed", fragment.requireContext())
                // Hide the loader first, then show the failure as both the description row's text
                // and its error.
                fragment.binding.itemLoading.root.visibility = View.GONE
                val errorMessage = fragment.requireContext().getString(R.string.edit_record_load_failed)
                fragment.binding.description.setHintText(errorMessage)
                val errorMessage2 = fragment.requireContext().getString(R.string.edit_record_load_failed)
                fragment.binding.description.setError(errorMessage2)
            }
        }
    }
}
