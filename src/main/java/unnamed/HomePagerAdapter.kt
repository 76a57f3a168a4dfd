package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment

/**
 * The two tabs of the home screen: the active book with its partners, then the bills list.
 */
class HomePagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) BooksFragment() else BillsListFragment()

    fun getTabTitle(position: Int): String =
        fragment.getString(if (position == 0) R.string.books else R.string.bills)
}
