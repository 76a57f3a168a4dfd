package unnamed

import androidx.lifecycle.asLiveData
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment

class ProductRecordsLoadCoroutine(private val fragment: ProductRecordsFragment) {
    suspend fun invoke() {
        val product = fragment.viewModel.getProduct().asLiveData()
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        val onProduct = ProductRecordsFragmentAction(fragment, 8)
        // The view lifecycle owner stops updates when the fragment's view is destroyed, even if
        // the fragment remains.
        product.observe(viewLifecycleOwner, FunctionObserver(1, onProduct))
    }
}
