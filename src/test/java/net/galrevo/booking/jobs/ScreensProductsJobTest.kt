package net.galrevo.booking.jobs

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.math.BigDecimal
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.product_record.activity.EnterExitProductActivity
import net.galrevo.booking.ui.product_record.viewmodel.EnterProductViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsViewModel
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment
import net.galrevo.booking.ui.view.fragments.product.ResultResponse
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.SavedRecordEvent
import unnamed.SetCountIntent
import unnamed.SetProductIntent
import unnamed.SetUnitPriceIntent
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

    /** The texts the Compose content of [screen] shows. */
    private fun texts(screen: android.app.Activity): List<String> {
        val view = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root).filter { SemanticsProperties.Text in it.config }.map { it.config[SemanticsProperties.Text].joinToString("") }
    }

    /** J14: the stock-entry screen, opened with the extras the records screen gives it, offers the purchase price an earlier entry recorded. */
    @Test
    fun theEnterStockScreenOffersThePurchasePriceOfAnEarlierEntry() {
        JobHarness.signIn()
        val pen = (createProduct("pen").getOrThrow() as ResultResponse<*>).result.toString()
        val enter = JobHarness.viewModel(EnterProductViewModel::class.java)
        val events = Collections.synchronizedList(mutableListOf<Any>())
        CoroutineScope(Dispatchers.IO).launch { enter.events.collect { events += it } }
        enter.reduce(SetProductIntent(pen, "عدد")); enter.reduce(SetUnitPriceIntent(BigDecimal(3))); enter.reduce(SetCountIntent(2000))
        enter.submitEnterRecord()
        JobHarness.waitFor("the entry") { events.any { it is SavedRecordEvent } }

        val intent = Intent(JobHarness.app, EnterExitProductActivity::class.java).putExtra("inventoryType", "ENTER")
            .putExtra("productId", pen).putExtra("productName", "pen").putExtra("productUnit", "عدد")
        val screen = Robolectric.buildActivity(EnterExitProductActivity::class.java, intent).setup().get()
        JobHarness.waitFor("the last purchase price") { texts(screen).any { it.startsWith("اخرین قیمت خرید 2,000") } }
        assertTrue(texts(screen).contains("ورود pen"))
    }
}
