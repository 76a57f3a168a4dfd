package net.galrevo.booking.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.product_record.activity.EnterExitProductActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsFragment
import net.galrevo.booking.ui.view.fragments.product.ResultResponse
import net.galrevo.booking.ui.view.fragments.record.ProductRecordsFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.s

/** J14 through the screens: the records screen's enter/exit buttons, the Compose form they start, back on the list. */
@RunWith(RobolectricTestRunner::class)
class ScreensStockFormJobTest {
    private lateinit var mainController: ActivityController<MainActivity>
    private val main get() = mainController.get()
    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** The Compose roots in [v]'s tree. */
    private fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(activity: Activity): List<SemanticsNode> = roots(activity.window.decorView).flatMap { r ->
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        all(r.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null
    private fun SemanticsNode.has(t: String): Boolean = text()?.contains(t) == true || children.any { it.has(t) }
    private fun texts(activity: Activity) = nodes(activity).mapNotNull { it.text() }

    /** Types [value] into the form's field labelled [label]. */
    private fun type(form: Activity, label: String, value: String) {
        try { JobHarness.waitFor("the field $label") { nodes(form).any { SemanticsActions.SetText in it.config && it.has(label) } } } catch (e: IllegalStateException) { throw IllegalStateException(e.message + ": " + texts(form)) }
        nodes(form).first { SemanticsActions.SetText in it.config && it.has(label) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /**
     * Clicks the form's save button ("ثبت") and waits for the form to finish. The form's loading dialog asks for
     * frames all the while (idle() and idleFor() never return then), so the looper runs one task at a time.
     */
    private fun save(form: Activity) {
        fun SemanticsNode.shows(): Boolean = text() == "ثبت" || children.any { it.shows() }
        JobHarness.waitFor("the save button") { nodes(form).any { SemanticsActions.OnClick in it.config && it.shows() } }
        nodes(form).last { SemanticsActions.OnClick in it.config && it.shows() }.config[SemanticsActions.OnClick].action!!.invoke()
        val end = System.currentTimeMillis() + 20_000
        while (!form.isFinishing) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.nextScheduledTaskTime == java.time.Duration.ZERO) Thread.sleep(5) else looper.runOneTask()
            check(System.currentTimeMillis() < end) { "timed out waiting for the form to close: " + texts(form) }
        }
    }

    /** The records screen of the only product, opened as the app opens it: products tab, products page, the product's row. */
    private fun recordsScreen(): ProductRecordsFragment {
        mainController = JobHarness.open(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        tab.requireView().findViewById<ViewPager2>(R.id.product_and_invoice_fragment_view_pager2).currentItem = 1
        fun productsPage() = tab.childFragmentManager.fragments.firstOrNull { it is ProductsFragment && it.isResumed }
        JobHarness.waitFor("the products page") { productsPage() != null }
        val products = productsPage()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the product's row") { products.adapter!!.itemCount == 1 }
        products.row(0).performClick()
        JobHarness.waitFor("the records screen") { (shown() as? ProductRecordsFragment)?.isResumed == true }
        return shown() as ProductRecordsFragment
    }

    /**
     * Taps the records screen's [button], runs the form it starts (the main screen paused behind it) with [fill],
     * and comes back to the main screen with the form's result, as Android does when the form finishes.
     */
    private fun movement(records: ProductRecordsFragment, button: Int, type: String, fill: (Activity) -> Unit): Intent {
        records.requireView().findViewById<View>(button).performClick()
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        JobHarness.waitFor("the form started") {
            generateSequence { shadowOf(main).nextStartedActivityForResult }.forEach { if (it.intent.component != null) found = it }
            found != null
        }
        val started = found!!
        assertEquals(EnterExitProductActivity::class.java.name, started.intent.component!!.className)
        assertEquals(type, started.intent.getStringExtra("inventoryType"))
        mainController.pause()
        val formController = JobHarness.open(EnterExitProductActivity::class.java, started.intent)
        val form = formController.get()
        idle()
        fill(form)
        save(form)
        shadowOf(main).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        formController.close()
        mainController.resume()
        return started.intent
    }

    /** Stock entered and then taken out through the records screen's buttons and the form reaches the stand-in, the list and the stock. */
    @Test
    fun stockEnteredAndTakenOutThroughTheFormShowsOnTheRecordsScreen() = try { enterThenExit() } finally { JobHarness.closeScreens() }

    private fun enterThenExit() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val name = "pen" + (1000..9999).random()
        val id = (createProduct(name).getOrThrow() as ResultResponse<*>).result.toString()
        val records = recordsScreen()
        val list = records.requireView().findViewById<RecyclerView>(R.id.rv_product_record)

        val enter = movement(records, R.id.btn_product_record_green_entry, "ENTER") { form ->
            JobHarness.waitFor("the form's title") { texts(form).contains("ورود $name") }
            type(form, "مقدار", "10")
            type(form, "فی خرید", "2000")
        }
        assertEquals(id, enter.getStringExtra("productId"))
        assertEquals("عدد", enter.getStringExtra("productUnit"))
        val entered = JobHarness.srv.store.c("productRecords").items.values.single { it.s("productId") == id }
        assertEquals("10", entered.s("amount"))
        assertEquals(20000L, entered.s("unitPrice")?.toLong())
        JobHarness.waitFor("the entry's row") { list.adapter!!.itemCount == 1 }
        val row = list.row(0)
        assertEquals("عدد ورود به انبار", row.findViewById<TextView>(R.id.tv_record_unit).text.toString())
        assertEquals("10", row.findViewById<TextView>(R.id.tv_record_amount).text.toString())
        JobHarness.waitFor("the stock after the entry") { texts(main).any { it.startsWith("10 ") && "موجودی دارم" in it } }

        movement(records, R.id.btn_product_record_red_exit, "EXIT") { form ->
            JobHarness.waitFor("the form's title") { texts(form).any { it.endsWith(name) } }
            type(form, "مقدار", "3")
            type(form, "فی فروش", "3000")
            type(form, "فی خرید", "2000")
        }
        val exited = JobHarness.srv.store.c("productRecords").items.values.filter { it.s("productId") == id }.single { it.s("amount") != "10" }
        assertEquals("-3", exited.s("amount"))
        assertEquals(30000L, exited.s("unitPrice")?.toLong())
        JobHarness.waitFor("both rows") { list.adapter!!.itemCount == 2 }
        JobHarness.waitFor("the stock after the exit") { texts(main).any { it.startsWith("7 ") && "موجودی دارم" in it } }
    }

    /** The amount fields show "1234" as "1,234": a caret after the second typed digit stands after "1,2", where the next digit goes. */
    @Test
    fun theAmountFieldsCaretStandsAfterTheDigitsBeforeIt() {
        val mapping = unnamed.AmountVisualTransformation().filter(AnnotatedString("1234")).offsetMapping
        assertEquals(listOf(0, 1, 3, 4, 5), (0..4).map(mapping::originalToTransformed))
    }
}
