package net.galrevo.booking.jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.math.BigDecimal
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.create_bill_invoice.viewmodel.create_invoice.InvoiceProduct
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.dialog.BottomSheetBusinessAddress
import net.galrevo.booking.ui.view.dialog.BottomSheetBusinessName
import net.galrevo.booking.ui.view.dialog.BottomSheetCardNumber
import net.galrevo.booking.ui.view.dialog.BottomSheetDoubleButtons
import net.galrevo.booking.ui.view.dialog.BottomSheetViewInvoice
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.fragments.customer.ArchivedCustomerFragment
import net.galrevo.booking.ui.view.fragments.more.UserProfileFragment
import net.galrevo.booking.ui.view.fragments.notification.NotificationsFragment
import net.galrevo.booking.ui.view.fragments.notification.NotificationsViewModel
import net.galrevo.booking.ui.view.fragments.product.AddProductViewModel
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.LoadStatus
import unnamed.SelectPartner
import unnamed.SuccessState
import unnamed.formatIsoDateTime

/** On a 360x740 screen: the profile's sheets' titles and fields, the ledger's add sheet, an invoice line's name, the owner's catalogue buttons, readable colours and the notification sheet's order. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensSheetTitlesJobTest {
    private lateinit var main: MainActivity

    private fun host() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    private fun shown(): Fragment? = host().childFragmentManager.primaryNavigationFragment

    private fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]

    /** Waits for [v] shown with a size and checks that [word] (or [v] itself) has a word: what a user can tap. */
    private fun assertTappable(v: View, word: TextView = v as TextView) {
        JobHarness.waitFor("a shown ${v.javaClass.simpleName}") { v.isShown && v.width > 0 && v.height > 0 }
        assertTrue("no word", word.isShown && word.text.isNotBlank())
    }

    private fun tap(v: View) = assertTappable(v).also { v.performClick() }

    private fun TextView.contrastOn(background: Int) = ColorUtils.calculateContrast(currentTextColor, background)

    private fun <T : DialogFragment> sheet(owner: Fragment, cls: Class<T>): T {
        fun found() = owner.childFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isResumed && it.view?.width ?: 0 > 0 }
        JobHarness.waitFor("the sheet ${cls.simpleName}") { found() != null }
        return found()!!
    }

    @After
    fun close() = JobHarness.closeScreens()

    /** J28: from the profile, the business-name sheet says "business name", the address sheet "address" with its field's hint; the card sheet names its two single-line fields. */
    @Test
    fun theProfilesSheetsShowTheirTitlesAndNamedFields() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        press(main, "حساب کاربری")
        JobHarness.waitFor("the profile") { (shown() as? UserProfileFragment)?.isResumed == true }
        fun open(row: (UserProfileFragment) -> ListItem) {
            JobHarness.waitFor("the profile") { NavHostFragment.findNavController(host()).currentDestination?.id == R.id.nav_settings }
            val item = row(shown() as UserProfileFragment).binding
            assertTappable(item.root, item.title)
            item.root.performClick()
        }

        open { it.binding.listItemCompanyName }
        val name = sheet(host(), BottomSheetBusinessName::class.java)
        assertEquals("نام کسب\u200cوکار", name.binding.header.binding.titleText.text.toString())
        tap(name.binding.header.binding.closeButton)

        open { it.binding.listItemDeliveryAddress }
        val address = sheet(host(), BottomSheetBusinessAddress::class.java).binding
        assertEquals(listOf("آدرس", "آدرس"), listOf(address.header.binding.titleText.text.toString(), address.nameLayout.hint.toString()))
        tap(address.header.binding.closeButton)

        open { it.binding.listItemCardNumber }
        val card = sheet(shown()!!, BottomSheetCardNumber::class.java).binding
        assertEquals(listOf("شماره کارت", "نام صاحب کارت"), listOf(card.cardNumberLayout.hint.toString(), card.cardOwnerLayout.hint.toString()))
        assertEquals(listOf(1, 1), listOf(card.cardNumberField.maxLines, card.cardOwnerField.maxLines))
    }

    /** J8, J11: the ledger's add sheet shows two coloured buttons of a tap's height with readable words; an invoice line's amounts stand under its name, leaving "hammer drill" the row's width. */
    @Test
    fun theLedgersAddSheetAndAnInvoiceLinesName() {
        BillsSetup.user()
        val form = BillsSetup.invoiceForm()
        form.reduce(SelectPartner("Sara" + (1000..9999).random(), null, null, 0, false))
        form.addProduct(InvoiceProduct(productName = "hammer drill", unit = "عدد", amount = BigDecimal(2), unitPriceRials = 15000000))
        BillsSetup.submit(form, "SALE")
        JobHarness.waitFor("the invoice saved") { form.showSuccessSheetState.value.requestLoadingState == LoadStatus.Success }
        val (m, ledger) = openLedger(storedPartner(form.createInvoiceFormState.value.partnerId!!))
        main = m

        tap(ledger.binding.btnNewBill)
        val add = sheet(ledger, BottomSheetDoubleButtons::class.java)
        for (button in listOf(add.binding!!.btnGreen, add.binding!!.btnRed)) {
            assertTrue(button.isShown && button.text.isNotBlank() && button.height >= 48 * main.resources.displayMetrics.density)
            val panel = (button.background as ColorDrawable).color
            assertTrue("${button.text} on its panel", button.contrastOn(panel) >= 4.5 && ColorUtils.calculateContrast(panel, Color.WHITE) >= 3.0)
        }
        add.dismiss()

        JobHarness.waitFor("the row") { ledger.billsAdapterPaging.itemCount == 1 && ledger.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        ledger.binding.recyclerView.row(0).performClick()
        val lines = sheet(ledger, BottomSheetViewInvoice::class.java).binding.invoiceItemsRecyclerView
        JobHarness.waitFor("the line laid out") { lines.childCount == 1 && !lines.getChildAt(0).isLayoutRequested }
        val line = lines.getChildAt(0)
        val (name, price, total) = listOf(R.id.tv_product_name, R.id.tv_product_price, R.id.tv_total_price).map { line.findViewById<TextView>(it) }
        assertEquals("hammer drill", name.text.toString())
        // the amounts stand under the name, which keeps the row's width
        assertTrue(listOf(price, total).all { it.top >= name.bottom })
    }

    /** J26: the owner's catalogue shows its share and copy buttons inside the window before any swipe. */
    @Test
    fun theOwnersCatalogueButtonsShowInTheWindow() {
        val phone = JobHarness.freshPhone("0912")
        JobHarness.signIn(phone)
        SharedPreferencesSettingFile.setPhone(JobHarness.app, phone)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val add = JobHarness.viewModel(AddProductViewModel::class.java)
        add.name.value = "lamp"; add.unit.value = "عدد"; add.price.value = BigDecimal(250000)
        add.saveChanges()
        JobHarness.await(add.saveResult)!!.getOrThrow()
        val catalog = JobHarness.activity(ActivityCatalog::class.java, Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", phone))
        fun screen() = catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the owner's catalogue") { (screen() as? FragmentCatalog)?.isResumed == true }
        val buttons = listOf(R.id.btn_share, R.id.btn_copy_link).map { screen()!!.requireView().findViewById<TextView>(it) }
        JobHarness.waitFor("the owner's buttons") { buttons.all { it.isShown && it.height > 0 } }
        val window = catalog.window.decorView.height
        assertTrue(buttons.joinToString { "${it.text} at ${top(it)}+${it.height} of $window" }, buttons.all { top(it) + it.height <= window && it.text.isNotBlank() })
    }

    /** J32, J7: the notification sheet reads title, description, then its buttons; a new reminder's row in the inbox and an archived partner's "بدهکارم" read at 4.5:1. */
    @Test
    fun theNotificationSheetsOrderAndReadableColours() {
        val phone = JobHarness.freshPhone("0938")
        val token = JobHarness.signIn(phone)
        val shop = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        val sara = newPartner(shop, "Sara")
        JobHarness.call("POST", "timeline/reminder", """{"description":"call Sara","dueAt":"${LocalDateTime.now().plusDays(1).formatIsoDateTime()}",""" +
            """"connectingId":"${sara.partnerId.toHexString()}"}""", token)
        val ali = newPartner(shop, "Ali")
        initialBalance(ali, 5000)
        JobHarness.viewModel(EditCustomerViewModel::class.java).run {
            partner.value = ali.sortable()
            runBlocking { deleteCustomer() }
            succeeded(deleteResult)
        }
        shadowOf(JobHarness.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(JobHarness.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        main = JobHarness.activity(MainActivity::class.java)

        fun ask() = main.supportFragmentManager.findFragmentByTag("askPermission") as DialogFragment?
        JobHarness.waitFor("the notification sheet") { ask()?.isResumed == true && ask()!!.requireView().height > 0 }
        val parts = listOf(R.id.tv_ask_title, R.id.tv_ask_description, R.id.btn_ok, R.id.btn_dismiss).map { ask()!!.requireView().findViewById<TextView>(it) }
        assertEquals(parts.map(::top).sorted(), parts.map(::top))
        tap(parts.last())

        fun books() = shown()?.childFragmentManager?.fragments?.singleOrNull { it is BooksFragment } as BooksFragment?
        JobHarness.waitFor("the books tab") { books()?.isResumed == true }
        books()!!.binding.layoutFilterSortSearch.btnArchives.performClick()
        JobHarness.waitFor("the archived partners") { (shown() as? BookArchivedPartnersFragment)?.listAdapter?.currentList?.size == 1 }
        (shown() as BookArchivedPartnersFragment).binding.recyclerView.row(0).performClick()
        JobHarness.waitFor("the archived partner's screen") { (shown() as? ArchivedCustomerFragment)?.isResumed == true }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views)?.toList() ?: emptyList())
        fun owe() = views((shown() as ArchivedCustomerFragment).binding.statusView).filterIsInstance<TextView>().filter { it.isShown && it.text.toString() == "بدهکارم" }
        JobHarness.waitFor("his balance") { owe().isNotEmpty() }
        assertTrue(owe().all { it.contrastOn(Color.WHITE) >= 4.5 })

        NavHostFragment.findNavController(host()).navigate(R.id.notifications_fragment)
        JobHarness.waitFor("the inbox") { (shown() as? NotificationsFragment)?.isResumed == true }
        val inbox = shown() as NotificationsFragment
        val vm = ViewModelProvider(inbox)[NotificationsViewModel::class.java]
        val swipe = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (swipe.get(inbox.binding.srlNotificationRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        JobHarness.await(vm.reportPartnerViewEnum) { it is SuccessState<*> }
        val rows: RecyclerView = inbox.binding.rvNotifications
        JobHarness.waitFor("the reminder's row") { rows.childCount == 1 }
        val row = rows.getChildAt(0)
        val yellow = (row.findViewById<View>(R.id.notif_main_view).background as ColorDrawable).color
        for (id in listOf(R.id.tv_title_notif, R.id.tv_notif_subtitle, R.id.tv_notif_appendix)) {
            val text = row.findViewById<TextView>(id)
            assertTrue("'${text.text}' ${text.contrastOn(yellow)}", text.isShown && text.contrastOn(yellow) >= 4.5)
        }
    }
}
