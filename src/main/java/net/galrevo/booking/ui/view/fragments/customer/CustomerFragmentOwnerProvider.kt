package net.galrevo.booking.ui.view.fragments.customer

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owner producer used by the viewModels delegate to resolve the ViewModelStoreOwner.
 */
class CustomerFragmentOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    /**
     * Calls ownerProducer on every call; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
