package net.galrevo.booking.jobs

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.time.LocalDateTime
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.jobs.ComposeWindows.text
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetViewReminder
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.order.OrdersFragment
import net.galrevo.booking.ui.view.fragments.product.ProductAndInvoiceFragment
import net.galrevo.booking.ui.view.fragments.reminders.RemindersFragment
import net.galrevo.booking.ui.view.fragments.reminders.ViewModelReminders
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.s

/**
 * The orders page's state labels (J25) and the reminder view sheet's title and side padding (J20);
 * the reminder sheet's close and delete words and bottom padding (J20, J32); its bell's place and side margin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensOrderStatesReminderJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    private fun nodes(screen: Fragment): List<SemanticsNode> =
        ComposeWindows.all(((screen.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

    private fun View.screenX() = IntArray(2).also { getLocationOnScreen(it) }[0]

    private fun View.onScreen() = IntArray(2).also { getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    private fun ViewGroup.texts(): List<TextView> = (0 until childCount).map { getChildAt(it) }.flatMap {
        when (it) { is TextView -> listOf(it); is ViewGroup -> it.texts(); else -> emptyList() }
    }

    /** [button] is shown with a size, and the one word drawn within it (where its taps land) is [word]. */
    private fun assertSays(button: View, word: String) {
        assertTrue("$word: shown", button.isShown && button.width > 0 && button.height > 0)
        val area = button.onScreen()
        val words = (button.rootView as ViewGroup).texts().filter { it.isShown && it.text.isNotBlank() && area.contains(it.onScreen()) }
        assertEquals(listOf(word), words.map { it.text.toString() })
    }

    @After
    fun close() = JobHarness.closeScreens()

    /** On the orders page (its tab tapped), a pending, an accepted and a rejected order's labels say their state in light, padded words at 4.5:1 on their backgrounds, in rows that keep off the edges. */
    @Test
    fun theOrderStatesReadOnTheirBackgrounds() {
        val seller = JobHarness.freshPhone("0936")
        val token = JobHarness.signIn(seller)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        for (comment in listOf("o-pending", "o-accepted", "o-rejected")) orderFrom(seller, token, comment)
        for ((comment, state) in listOf("o-accepted" to "ACCEPTED", "o-rejected" to "REJECTED")) {
            val order = JobHarness.srv.store.c("orders").items.values.single { it.s("comment") == comment }
            JobHarness.call("PATCH", "vitrine/order/${order.s("id")}", """{"state":"$state"}""", token)
        }

        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.ProductsFragment
        JobHarness.waitFor("the products tab") { (shown() as? ProductAndInvoiceFragment)?.isResumed == true }
        val tab = shown() as ProductAndInvoiceFragment
        val ordersTab = tab.requireView().findViewById<TabLayout>(R.id.product_and_invoice_fragment_tab_layout).getTabAt(2)!!
        JobHarness.waitFor("the orders tab") { ordersTab.view.isShown && ordersTab.view.width > 0 && ordersTab.text == "سفارشات" }
        ordersTab.view.performClick()
        fun page() = tab.childFragmentManager.fragments.firstOrNull { it is OrdersFragment && it.isResumed } as OrdersFragment?
        JobHarness.waitFor("the three orders") { page()?.binding?.recyclerViewOrdFrag?.adapter?.itemCount == 3 }
        val list = page()!!.binding.recyclerViewOrdFrag
        // row() lays the list out as the other order tests do: here the page's list often keeps a pending layout after its rows come
        val rows = (0..2).map { list.row(it) }

        for ((comment, word) in listOf("o-pending" to "در انتظار", "o-accepted" to "تایید شده", "o-rejected" to "رد شده")) {
            val label = rows.single { it.findViewById<TextView>(R.id.order_customer_comment_tv).text.toString() == comment }.findViewById<TextView>(R.id.order_state_tv)
            assertTrue(word, label.isShown && label.width > 0 && label.text.toString() == word)
            val contrast = ColorUtils.calculateContrast(label.currentTextColor, (label.background as ColorDrawable).color)
            assertTrue("$word: $contrast", contrast >= 4.5)
            assertTrue("$word padded", label.paddingLeft > 0 && label.paddingRight > 0 && label.paddingTop > 0)
        }
        // the rows' lines keep off the screen's edges
        assertTrue("rows padded", rows.all { it.paddingLeft > 0 && it.paddingRight > 0 })
    }

    /**
     * The reminder's sheet, from its row on the reminders screen (More), is headed by its title, and its text lines keep 16dp
     * from both sides; it shows close and delete with their words and keeps 16dp under its last line; close only closes it,
     * delete removes the reminder; its bell, beside the due-date line, keeps 16dp from the side.
     */
    @Test
    fun theReminderSheetHasItsTitleAndSidePadding() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val vm = JobHarness.viewModel(ViewModelReminders::class.java)
        vm.setPartnerId(newPartner(book, "reza", "09121234568").partnerId.toHexString())
        vm.updateDescription("pay the supplier before the end of the month, with the cheque")
        vm.updateDueAt(LocalDateTime.of(2030, 1, 3, 10, 0))
        vm.createOrUpdateReminder(false)
        JobHarness.await(vm.responseCreateOrUpdateReminder)

        main = JobHarness.activity(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.let { it.isResumed && nodes(it).any { n -> n.text() == "یادآورها" } } == true }
        nodes(shown()!!).single { it.text() == "یادآورها" }.config[SemanticsActions.OnClick].action!!.invoke()
        fun listed() = (shown() as? RemindersFragment)?.let { it.isResumed && nodes(it).any { n -> n.text() == "reza" } } == true
        fun sheet() = main.supportFragmentManager.fragments.firstOrNull { it is BottomSheetViewReminder && it.isResumed } as BottomSheetViewReminder?
        fun openSheet(): BottomSheetViewReminder {
            JobHarness.waitFor("the reminder's row") { sheet() == null && listed() }
            nodes(shown()!!).single { SemanticsActions.OnClick in it.config && it.children.any { c -> c.text() == "reza" } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            JobHarness.waitFor("the reminder sheet") { sheet()?.binding?.tvPartner?.let { it.isShown && it.width > 0 } == true }
            return sheet()!!
        }
        var open = openSheet()
        val root = open.requireView()

        val title = root.findViewById<TextView>(R.id.tv_title)
        assertTrue("the title shown", title.isShown && title.width > 0 && title.text.toString() == main.getString(R.string.reminder))
        val y = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        assertTrue("the title heads the sheet", y(title) < y(sheet()!!.binding.actionCall))

        val side = 16 * main.resources.displayMetrics.density
        val b = sheet()!!.binding
        for (line in listOf(title, b.tvPartner, b.tvDueDate, b.tvDescription)) {
            assertTrue(line.text.toString(), line.isShown && line.width > 0 && line.text.isNotBlank())
            val right = root.screenX() + root.width - (line.screenX() + line.width - line.totalPaddingRight)
            val left = line.screenX() + line.totalPaddingLeft - root.screenX()
            assertTrue("${line.text}: $left/$right px from the sides", right >= side && left >= side)
        }
        assertEquals("pay the supplier before the end of the month, with the cheque", b.tvDescription.text.toString())
        // the bell stands beside the due-date line it marks, 16dp in from the window's side
        val bell = b.ivActive
        assertTrue("the bell shown", bell.isShown && bell.width > 0 && bell.height > 0)
        assertTrue("the bell beside its line", bell.onScreen().centerY() in b.tvDueDate.onScreen().let { it.top..it.bottom })
        assertClearOfTheWindowSides("the reminder sheet", open.requireDialog().window!!.decorView, listOf(bell))

        // close and delete show their words; the last line of the sheet's text keeps 16dp from the sheet's bottom edge, inside the window
        assertSays(b.btnClose, main.getString(R.string.close))
        assertSays(b.btnDelete, main.getString(R.string.delete))
        val last = (root as ViewGroup).texts().filter { it.isShown && it.text.isNotBlank() }.maxBy { it.onScreen().bottom }
        assertEquals(b.tvPartner, last)
        val bottom = minOf(root.onScreen().bottom, main.window.decorView.height)
        val gap = bottom - (last.onScreen().bottom - last.totalPaddingBottom)
        assertTrue("${last.text}: $gap px above the sheet's foot", gap >= side)

        // close only closes the sheet; delete removes the reminder
        b.btnClose.performClick()
        JobHarness.waitFor("the sheet closed") { sheet() == null }
        assertTrue("close keeps the reminder", listed())
        open = openSheet()
        assertSays(open.binding.btnDelete, main.getString(R.string.delete))
        open.binding.btnDelete.performClick()
        JobHarness.waitFor("the reminder gone") { sheet() == null && (shown() as? RemindersFragment)?.let { nodes(it).none { n -> n.text() == "reza" } } == true }
        assertEquals(0, BillsSetup.rows("select id from ReminderItem where deleted = 0").size)
    }
}
