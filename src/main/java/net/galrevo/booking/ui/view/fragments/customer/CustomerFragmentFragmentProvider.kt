/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package net.galrevo.booking.ui.view.fragments.customer

import androidx.fragment.app.Fragment

class CustomerFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
