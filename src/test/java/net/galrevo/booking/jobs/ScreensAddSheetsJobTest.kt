package net.galrevo.booking.jobs

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.catalog.ActivityCatalog
import net.galrevo.booking.ui.catalog.fragments.FragmentCatalog
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchiveProduct
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons
import net.galrevo.booking.ui.view.fragments.customer.AddCustomerFragment
import net.galrevo.booking.ui.view.fragments.customer.CustomerFragment
import net.galrevo.booking.ui.view.fragments.product.ProductDetailsFragment
import net.galrevo.booking.ui.view.fragments.product.ProductsArchivedFragment
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubserver.b
import stubserver.s

/**
 * The "+" sheet's six choices, the new partner's initial-balance sheet and the product archive
 * sheet in words. At a phone's 360x740 (the add form doesn't scroll: at Robolectric's 470dp its register button has no height).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensAddSheetsJobTest {
    private lateinit var main: MainActivity

    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Shown, with a size and the word [word]: what a user can tap. */
    private fun assertTappable(v: TextView, word: String) {
        assertTrue("'${v.text}' ${v.width}x${v.height} shown=${v.isShown}", v.isShown && v.width > 0 && v.height > 0)
        assertEquals(word, v.text.toString())
    }

    @After
    fun close() = JobHarness.closeScreens()

    /** J9, J10, J17: MainActivity's "+" opens a sheet of six worded choices, each 48dp tall; "پول گرفتم" opens the receive form. */
    @Test
    fun thePlusSheetShowsSixWordedChoicesAndOpensTheForm() {
        JobHarness.signIn()
        BillsSetup.online(true)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        val plus = main.findViewById<FloatingActionButton>(R.id.fab)
        JobHarness.waitFor("the + button") { plus.isShown && plus.width > 0 && plus.drawable != null }
        plus.performClick()
        val b = { (main.supportFragmentManager.findFragmentByTag("bottomSheet") as BottomSheetQuadrupleButtons?)?.takeIf { it.isResumed }?.binding }
        JobHarness.waitFor("the add sheet") { b()!!.btnRedInvoice.width > 0 }
        val choices = b()!!.run { listOf(btnGreenBill to "پول گرفتم", btnRedBill to "پول دادم", btnGreenInvoice to "خرید کالا",
            btnRedInvoice to "فروش کالا", btnIncome to "درآمد", btnExpense to "هزینه") }
        for ((v, word) in choices) {
            assertTappable(v, word)
            assertTrue(word, v.height >= 48 * main.resources.displayMetrics.density)
        }
        choices[0].first.performClick()
        JobHarness.waitFor("the form started") { shadowOf(main).peekNextStartedActivity() != null }
        // the form's Compose popups ask for a frame every frame: frames come with the clock
        ShadowChoreographer.setPaused(true)
        val form = JobHarness.activity(BillInvoiceActivity::class.java, shadowOf(main).nextStartedActivity)
        JobHarness.waitFor("the receive form") { ComposeWindows.texts(form).contains("دریافت کردم") }
    }

    /** J7: the add form's words, then its initial-balance sheet's three choices in words; "بدهکارم" makes the amount the partner's (positive) balance. */
    @Test
    fun theNewPartnersInitialBalanceSheetShowsItsChoicesInWords() {
        JobHarness.signIn()
        BillsSetup.online(true)
        val shop = newBook("shop")
        newPartner(shop, "Ali")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        main = JobHarness.activity(MainActivity::class.java)
        val add = main.findViewById<ExtendedFloatingActionButton>(R.id.fab_new_customer)
        JobHarness.waitFor("the new-partner button") { add.isShown && add.width > 0 }
        add.performClick()
        JobHarness.waitFor("the add screen") { (shown() as? AddCustomerFragment)?.isResumed == true }
        val screen = shown() as AddCustomerFragment
        screen.binding.tieCustomerName.setText("Reza")
        JobHarness.waitFor("the why-phone line") { screen.binding.tvWhyRegisterPhoneNumber.width > 0 }
        assertTappable(screen.binding.addContact, "انتخاب از مخاطبین")
        assertTappable(screen.binding.tvWhyRegisterPhoneNumber, "چرا شماره طرف\u200cحساب را ثبت کنم؟")
        assertTappable(screen.binding.button, "ثبت")
        screen.binding.button.performClick()

        JobHarness.waitFor("the initial balance sheet") { screen.childFragmentManager.findFragmentByTag("initial_balance")?.isResumed == true }
        val sheet = screen.partnerInitialBalanceBottomSheet
        JobHarness.waitFor("the sheet laid out") { sheet.binding.btnSettle.width > 0 }
        assertTappable(sheet.binding.btnGreen, "بدهکارم")
        assertTappable(sheet.binding.btnRed, "طلبکارم")
        assertTappable(sheet.binding.btnSettle, "تسویه")
        sheet.binding.tieInitialBalance.setText("5000")
        sheet.binding.btnGreen.performClick()
        JobHarness.waitFor("the partner's screen") { (shown() as? CustomerFragment)?.isResumed == true }
        assertEquals(CurrencyHelp.toBookCurrencyDelimited("5000"),
            runBlocking { JobHarness.db.billDao().getPartnerBalance(sheet.partner.partnerId.toHexString()) })
    }

    /** J13: a product's archive sheet (its details opened from the owner's catalogue) names itself, archive and cancel; archive archives it. */
    @Test
    fun theProductArchiveSheetShowsItsWordsAndArchives() {
        val phone = JobHarness.freshPhone("0912")
        JobHarness.signIn(phone)
        SharedPreferencesSettingFile.setPhone(JobHarness.app, phone)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val lamp = "lamp " + (1000..9999).random() // the stand-in keeps other tests' products
        createProduct(lamp)
        val catalog = JobHarness.activity(ActivityCatalog::class.java, Intent(JobHarness.app, ActivityCatalog::class.java).putExtra("sellerPhone", phone))
        fun shown(): Fragment? = catalog.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_catalog)!!.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the catalogue's row") { (shown() as? FragmentCatalog)?.view?.findViewById<RecyclerView>(R.id.rv)?.getChildAt(0)?.isShown == true }
        shown()!!.requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        JobHarness.waitFor("the product's screen") { (shown() as? ProductDetailsFragment)?.isResumed == true }
        val screen = shown() as ProductDetailsFragment
        val archive = screen.binding.actionItemProductDelete
        JobHarness.waitFor("the archive item") { archive.isShown && archive.width > 0 && archive.actionText == "بایگانی محصول" }
        archive.performLongClick()

        fun ask() = screen.childFragmentManager.fragments.firstOrNull { it is BottomSheetAskArchiveProduct && it.isResumed }?.view
        JobHarness.waitFor("the archive sheet") { ask()!!.findViewById<TextView>(R.id.btn_action).width > 0 }
        assertTappable(ask()!!.findViewById(R.id.tv_title), "بایگانی کالا")
        assertTappable(ask()!!.findViewById(R.id.btn_dismiss), "انصراف")
        val action = ask()!!.findViewById<TextView>(R.id.btn_action)
        assertTappable(action, "انتقال به بایگانی")
        action.performClick()
        JobHarness.waitFor("the archived products screen") { (shown() as? ProductsArchivedFragment)?.isResumed == true }
        assertEquals(true, JobHarness.srv.store.c("products").items.values.single { it.s("name") == lamp }.b("deleted"))
    }
}
