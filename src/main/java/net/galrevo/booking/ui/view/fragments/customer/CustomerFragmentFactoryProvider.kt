/*
 * Picks the ViewModelProvider.Factory for the viewModels delegate. It uses the owner's default
 * factory when the owner exposes one, and otherwise the fragment's own default factory.
 */
package net.galrevo.booking.ui.view.fragments.customer

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CustomerFragmentFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val storeOwner = owner.value
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            // The elvis fallback covers an owner whose default factory comes back null.
            storeOwner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
