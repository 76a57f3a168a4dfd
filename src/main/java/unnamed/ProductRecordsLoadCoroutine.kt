package unnamed

import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment

class ProductRecordsLoadCoroutine(private val fragment: ProductRecordsFragment) {
    suspend fun invoke() {
        val onProduct = FunctionObserver(1, ProductRecordsFragmentAction(fragment, 8))
        // Collected while resumed: the caller's repeatOnLifecycle cancels this on pause and runs it
        // again on resume, so one collector at a time handles each product.
        fragment.viewModel.getProduct().collect { onProduct.onChanged(it) }
    }
}
