package net.galrevo.booking.ui.view.fragments.record

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ErrorResult
import unnamed.ActionResult
import unnamed.SuccessResult
import unnamed.LoadingState

internal class ProductRecordsEventCollector(
    private val fragment: ProductRecordsFragment
) : FlowCollector<ActionResult<*>> {
    /**
     * Loading shows the loader. On success the loader hides, a toast confirms the product was
     * restored, and the screen is popped through the back dispatcher.
     */
    override suspend fun emit(value: ActionResult<*>) {
        when (value) {
            is LoadingState -> {
                fragment.binding.itemLoading.root.visibility = View.VISIBLE
            }
            is SuccessResult -> {
                fragment.binding.itemLoading.root.visibility = View.GONE
                fragment.shortToast("محصول با موفقیت بازیابی شد")
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            is ErrorResult -> {
                fragment.binding.itemLoading.root.visibility = View.GONE
                fragment.shortToast(value.message)
            }
        }
    }
}
