/*
 * Supplies creation extras from the caller's producer first, then the owner's default extras, then
 * CreationExtras.Empty.
 */
package net.galrevo.booking.ui.view.fragments.customer

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Creation extras producer for the viewModels delegate
class CustomerFragmentExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Only a null producer falls through to the next step; otherwise its result is returned
        // and the lazy owner is never resolved.
        extrasProducer?.invoke()?.let { return it }
        val storeOwner = owner.value
        return if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
