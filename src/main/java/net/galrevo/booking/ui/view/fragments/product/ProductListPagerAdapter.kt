package net.galrevo.booking.ui.view.fragments.product

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.galrevo.booking.ui.view.fragments.bill.InvoicesFragment
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment

/**
 * The pages of the products-and-invoice tab, in the order of its tab titles: the current invoices,
 * the products, the orders.
 */
class ProductListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> InvoicesFragment()
        1 -> ProductsFragment()
        else -> OrdersFragment()
    }
}
