package net.galrevo.booking.jobs

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment
import net.galrevo.booking.ui.view.fragments.product.ResultResponse
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SuccessResult

/** The products part's screens (J13, J14), opened inside MainActivity the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensProductsJobTest {
    /** J13: a product archived through its details is listed by the archived products screen. */
    @Test
    fun theArchivedProductsScreenListsAnArchivedProduct() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        createProduct("tea")
        val pen = (createProduct("pen").getOrThrow() as ResultResponse<*>).result.toString()
        val details = JobHarness.viewModel(ProductDetailsViewModel::class.java)
        details.productIdIs(pen)
        JobHarness.waitFor("the product") { details.getProductName() != null }
        details.deleteProduct()
        JobHarness.await(details.responseDeleteProduct) { it is SuccessResult<*> }

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown()!!).navigate(R.id.productsFragment)
        JobHarness.waitFor("the archived products screen") { (shown() as? ProductsArchivedFragment)?.isResumed == true }
        val count = shown()!!.requireView().findViewById<TextView>(R.id.tv_item_count_in_filters)
        JobHarness.waitFor("the archived products count") { count.text.toString() == "1 محصول" }
        assertEquals(main.getString(R.string.archived_products), main.supportActionBar!!.title.toString())
    }
}
