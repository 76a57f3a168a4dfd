/*
 * A suspend function over a CoroutineScope whose behaviour is picked by kind, for an
 * AddCustomerFragment and a query string. Kind 0 runs view-model work on Dispatchers.Default and
 * returns its result. Any other kind reports whether the fragment finds similar partners.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

import java.util.Collection

import kotlinx.coroutines.withContext

import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment

class SimilarPartnersCheckFunction(val fragment: AddCustomerFragment, val query: String, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val viewModel = fragment.addCustomerViewModel
                // Suspends until the view-model work finishes on
                // Dispatchers.Default.
                return withContext(
                    Dispatchers.Default,
                    AddCustomerSuspendLambda(viewModel, query, null, 2)
                )
            }
            else -> {
                val partners = fragment.getSimilarPartners(query)
                // xor true negates isEmpty: an empty result gives false, and one or more partners
                // give true.
                return (partners as Collection<*>).isEmpty() xor true
            }
        }
    }
}
