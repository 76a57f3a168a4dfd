/*
 * Opens a bottom sheet with a product record's details, built from the record, the product
 * currently held by the fragment's view model, and an action listener, then shown through the
 * fragment's child fragment manager without a tag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import net.galrevo.booking.ui.view.dialog.BottomSheetViewProductRecordDetail
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment

class ShowProductRecordDetailLambda(
    val productWithBill: ProductRecordWithBill,
    val fragment: ProductRecordsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val builder = BottomSheetViewProductRecordDetail.Builder()
            .setProductRecord(productWithBill.productRecordEntity)
        val product = fragment.viewModel.getProduct().value
        builder.setProduct(product)
            .setListener(ProductRecordActionListener(2, fragment, productWithBill))
            .build()
            .show(fragment.childFragmentManager, null)
    }
}
