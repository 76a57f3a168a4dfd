/*
 * Shows a tab strip linked to a ViewPager2 whose pages come from ProductListPagerAdapter.
 * onCreateView inflates the layout and builds the binding by hand from its two child views.
 * onViewCreated then uses that binding to set the pager adapter and connect the tabs. Because the
 * binding is lateinit, nothing may read it before onCreateView has returned.
 */
package net.galrevo.booking.ui.view.fragments.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import net.galrevo.booking.R
import net.galrevo.booking.databinding.FragmentAddCustomerBinding
import net.galrevo.booking.utilModule.BaseFragment

class ProductAndInvoiceFragment : BaseFragment() {

    private lateinit var binding: FragmentAddCustomerBinding

    companion object {
        val DEFAULT_PAGE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_add_customer, container, false)
        // Looks up the tab layout and the view pager; the id of the first missing one is reported
        var missingId = R.id.product_and_invoice_fragment_tab_layout
        val tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.product_and_invoice_fragment_view_pager2
            val viewPager = androidx.viewbinding.ViewBindings.findChildViewById(view, missingId) as ViewPager2?
            if (viewPager != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root throws
                // ClassCastException.
                val root = view as ConstraintLayout
                binding = FragmentAddCustomerBinding(root, tabLayout, viewPager)
                return root
            }
        }
        // This line is reached when either lookup returned null, and missingId names the view that
        // failed. For example, if only the tab layout was found, the message names the view
        // pager's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productListPagerAdapter = ProductListPagerAdapter(this)
        // The adapter must be set before attach(), which throws if the pager has no adapter.
        binding.productAndInvoiceFragmentViewPager2.adapter = productListPagerAdapter
        TabLayoutMediator(
            binding.productAndInvoiceFragmentTabLayout, binding.productAndInvoiceFragmentViewPager2,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = when (position) {
                    // Positions 0 to 2 get fixed titles, and any later position gets a numbered
                    // title offset by one, so position 3 shows 2.
                    0 -> "فاکتور جاری"
                    1 -> "محصولات"
                    2 -> "سفارشات"
                    else -> "محصول ${position - 1}"
                }
            }).attach()
    }


}
