package net.galrevo.booking.ui.view.fragments.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayoutMediator
import net.galrevo.booking.R
import net.galrevo.booking.utilModule.BaseFragment
import net.galrevo.booking.databinding.HomeFragmentBinding
import unnamed.HomePagerAdapter

class HomeFragment : BaseFragment() {

    private var binding: HomeFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        binding = HomeFragmentBinding.bind(view)

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released once the view is gone, and binding!! above depends on
        // onCreateView having set it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1. Initialize Pager Adapter
        val pagerAdapter = HomePagerAdapter(this)
        binding!!.viewPager.adapter = pagerAdapter
        binding!!.viewPager.setCurrentItem(0, false)


        // 2. Link UI: Connect ViewPager2 with TabLayout
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            tab.text = pagerAdapter.getTabTitle(position)
        }.attach()

        // Handle deep links
        val deepLinkPath: String? =
            NavHostFragment.findNavController(this).currentBackStackEntry?.arguments
                ?.getParcelable<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data?.toString()
        // Navigation stores the launching deep-link intent under this argument key, and its URI
        // gives the path. A null path, as on normal navigation, counts as false, so only a path
        // containing "bills_list" opens the second tab.
        val isOpeningByDeepLink = deepLinkPath?.contains("bills_list") ?: false

        if (isOpeningByDeepLink) {

            // Page 1 is chosen without animation, so the pager never scrolls visibly past the
            // first tab.
            binding!!.viewPager.setCurrentItem(1, false)

        } else {
            binding!!.viewPager.setCurrentItem(0, false)
        }
    }
}
