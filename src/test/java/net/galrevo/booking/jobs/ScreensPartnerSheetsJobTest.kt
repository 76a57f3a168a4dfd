package net.galrevo.booking.jobs

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import model.SelectablePartner
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.InfoBannerRounded
import net.galrevo.booking.ui.view.dialog.BottomSheetAskArchivePartner
import net.galrevo.booking.ui.view.dialog.BottomSheetPartnerSelector
import net.galrevo.booking.ui.view.dialog.BottomSheetPartnerSelectorComponent
import net.galrevo.booking.ui.view.dialog.PartnerSelectedListener
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import net.galrevo.booking.ui.viewModel.PartnerSelectorViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.b
import unnamed.PartnerComponent
import unnamed.PartnerWithBook2

/** J7's partner sheets. Nothing in the build opens them, so each is shown in MainActivity as its builder makes it. */
@RunWith(RobolectricTestRunner::class)
class ScreensPartnerSheetsJobTest {
    /** The archive sheet names the partner; its button hands the partner to its listener, which archives it as the edit screen does. */
    @Test
    fun theArchivePartnerSheetHandsThePartnerToItsListenerWhichArchivesIt() {
        JobHarness.signIn()
        val shop = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        val ali = newPartner(shop, "Ali")
        val row = partnerRow(ali)
        val main = JobHarness.activity(MainActivity::class.java)

        val edit = JobHarness.viewModel(EditCustomerViewModel::class.java)
        var handed: PartnerWithBook2? = null
        val sheet = BottomSheetAskArchivePartner.Builder()
            .setPartner(PartnerWithBook2(row.partnerId, balance = row.balance, name = row.name, bookId = row.bookId, bookName = shop.name))
            .setListener { p ->
                handed = p
                edit.partner.value = ali.sortable()
                edit.viewModelScope.launch { edit.deleteCustomer() }
            }
            .build()
        sheet.show(main.supportFragmentManager, "archive")
        JobHarness.waitFor("the archive partner sheet") { sheet.isResumed }
        assertTrue(sheet.generatedComponent() is PartnerComponent)
        assertTrue(sheet.requireView().findViewById<InfoBannerRounded>(R.id.alert_archive).infoTextSpanned.startsWith("<b>Ali</b>"))

        sheet.requireView().findViewById<MaterialButton>(R.id.btn_action).performClick()
        succeeded(edit.deleteResult)
        JobHarness.waitFor("the sheet to close") { !sheet.isAdded }
        assertEquals(ali.partnerId, handed?.partnerId)
        assertTrue(partnerRow(ali).deleted)
        assertTrue(JobHarness.srv.store.c("partners")[ali.partnerId.toHexString()]!!.b("deleted"))
        JobHarness.closeScreens()
    }

    /** The selector lists the active book's partners, narrows them by the typed text and hands the tapped one to its listener. */
    @Test
    fun thePartnerSelectorListsTheBooksPartnersAndHandsThePickedOneToItsListener() {
        JobHarness.signIn()
        val shop = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        val ali = newPartner(shop, "Ali")
        newPartner(shop, "Reza")
        val main = JobHarness.activity(MainActivity::class.java)

        val sheet = BottomSheetPartnerSelector()
        var picked: SelectablePartner? = null
        val own = sheet.getPartnerListener()
        sheet.setPartnerListener { picked = it; own.onClick(it) }
        var handedOn: SelectablePartner? = null
        sheet.listener = PartnerSelectedListener { handedOn = it }
        sheet.show(main.supportFragmentManager, "partners")
        JobHarness.waitFor("the partner selector") { sheet.isResumed }
        assertTrue(sheet.generatedComponent() is BottomSheetPartnerSelectorComponent)
        assertTrue(ViewModelProvider(sheet)[PartnerSelectorViewModel::class.java] === sheet.viewModel)
        val rv = sheet.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("both partners") { sheet.adapterPartners.snapshot().items.map { it.name }.toSet() == setOf("Ali", "Reza") }

        sheet.requireView().findViewById<EditText>(R.id.edt_search).setText("Al")
        JobHarness.waitFor("Ali alone") { sheet.adapterPartners.snapshot().items.map { it.name } == listOf("Ali") }
        val row = rv.row(0)
        assertEquals("Ali" to "shop", row.findViewById<TextView>(R.id.tv_name).text.toString() to row.findViewById<TextView>(R.id.tv_sub_name).text.toString())
        row.performClick()
        assertEquals(ali.partnerId, picked?.id())
        assertTrue(picked!!.isSelected)
        assertSame(picked, handedOn)
        JobHarness.waitFor("the sheet to close") { !sheet.isAdded }
        JobHarness.closeScreens()
    }
}
