/*
 * Returns the lazy owner's ViewModelStore, so the owner is resolved only when the store is first
 * requested.
 */
package net.galrevo.booking.ui.view.fragments.customer

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CustomerFragmentStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
