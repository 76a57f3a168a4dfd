package net.galrevo.booking.ui.view.fragments.bill

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutineContextElement
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.ActivityUtils

/**
 * Reports coroutine failures for the bill edit screen by clearing the loading overlay and putting
 * an error on the description field.
 */
class BillExceptionHandler(private val fragment: BillEditFragment) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler can be called on any thread, so view updates are moved to Main;
        // lifecycleScope drops them once the fragment is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            if (fragment.isDebug()) {
                exception.printStackTrace()
            }
            ActivityUtils.trackEvent("bill_failed", fragment.context)
            fragment.binding.loadingLayout.root.visibility = View.GONE
            fragment.binding.description.setText(fragment.requireContext().getString(R.string.new_bill_faild))
            fragment.binding.description.error = fragment.requireContext().getString(R.string.new_bill_faild)
        }
    }
}
