/*
 * Gets the sell-priced product flow for the view model's productId and collects it into a
 * ProductDetailsViewModelCollector, suspending while collection runs.
 */
package net.galrevo.booking.ui.view.fragments.product

import net.galrevo.booking.utilModule.general.toOId

class ProductPriceCollector(private val viewModel: ProductDetailsViewModel) {

    suspend fun collectProductWithSellPrice() {
        viewModel.run {
            val product = productRepository.getProductWithSellPrice(productId.toOId())

            product.collect(ProductDetailsViewModelCollector(viewModel))
        }
    }

}
