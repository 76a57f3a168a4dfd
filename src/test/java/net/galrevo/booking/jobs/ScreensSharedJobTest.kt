package net.galrevo.booking.jobs

import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.sharedcheque.fragment.FragmentSharedChequesList
import net.galrevo.booking.ui.sharedpartner.ActivitySharedPartner
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentLiveBills
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnerDetails
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersArchive
import net.galrevo.booking.ui.sharedpartner.fragment.FragmentSharedPartnersList
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelLiveBills
import net.galrevo.booking.ui.sharedpartner.viewmodel.ViewModelSharedPartnerDetails
import net.galrevo.booking.ui.view.customView.EmptyPageLayout
import net.galrevo.booking.ui.view.customView.v4components.ActionItem
import net.galrevo.booking.ui.view.customView.v4components.ListItem
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.SharedChequeWidget
import net.galrevo.booking.ui.view.customView.SharedPartnerWidget
import net.galrevo.booking.ui.view.dialog.BottomSheetViewSharedBill
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.robolectric.Shadows.shadowOf
import unnamed.ChequeStatusUi
import unnamed.NewCheque
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import unnamed.SharedPartnerSummary3
import unnamed.SuccessResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.s

/** The "shared with me" screens (J23), opened the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensSharedJobTest {
    /** Another user (a shop) records this user as a partner in its book "shop" with a bill of [credit]; returns that partner's id. */
    private fun shopKeeps(myPhone: String, credit: Long, cheque: String = ""): String {
        val phone = JobHarness.freshPhone("0935")
        JobHarness.call("POST", "users/code", """{"phone":"$phone"}""")
        val token = JobHarness.call("POST", "users/register", """{"phone":"$phone","code":"${JobHarness.srv.lastCodeFor(phone)}"}""")["accessToken"].asString
        JobHarness.call("POST", "books", """{"name":"shop"}""", token)
        val uid = JobHarness.srv.tokens[token]!!.first
        val book = JobHarness.srv.store.c("books").of(uid).single().s("id")
        JobHarness.call("POST", "partners", """{"bookID":"$book","name":"Neighbour","phone":"$myPhone"}""", token)
        val partner = JobHarness.srv.store.c("partners").of(uid).single().s("id")!!
        JobHarness.call("POST", "bills", """{"partnerID":"$partner","credit":$credit,"paid":0$cheque}""", token)
        return partner
    }

    /** ActivitySharedPartner with the list shown; [shown] is the fragment its nav host shows. */
    private fun openSharedPartners(): ActivitySharedPartner {
        val activity = JobHarness.activity(ActivitySharedPartner::class.java)
        JobHarness.waitFor("the shared partners list") { (shown(activity) as? FragmentSharedPartnersList)?.isResumed == true }
        return activity
    }

    private fun shown(activity: ActivitySharedPartner): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!.childFragmentManager.primaryNavigationFragment

    /** The home tab's shared-partner widget starts ActivitySharedPartner, which opens on the list: the shop's row, and its cheque on the cheque widget and in the shared cheques list. */
    @Test
    fun theSharedPartnersListShowsTheShopThatKeepsMe() {
        val me = JobHarness.freshPhone("0912")
        shopKeeps(me, 5000, ""","cheque":{"serialNumber":"77"}""")
        JobHarness.signIn(me)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("mine").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val widget = main.findViewById<SharedPartnerWidget>(R.id.shared_partner_widget)
        JobHarness.waitFor("the home tab's shared-partner widget") { widget.isShown }
        widget.getChildAt(0).performClick()
        val started = shadowOf(main).nextStartedActivity!!
        assertEquals(ActivitySharedPartner::class.java.name, started.component!!.className)

        val activity = JobHarness.activity(ActivitySharedPartner::class.java, started)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_shared_partner)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        JobHarness.waitFor("the shared partners list") { (shown() as? FragmentSharedPartnersList)?.isResumed == true }
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the shop's row") { rv.childCount == 1 }
        assertEquals("shop", rv.getChildAt(0).findViewById<TextView>(R.id.tv_book_name).text.toString())
        assertTrue(shown()!!.requireView().findViewById<TextView>(R.id.tv_header).text.startsWith("1 "))
        val cheques = shown()!!.requireView().findViewById<SharedChequeWidget>(R.id.shared_cheque_widget)
        JobHarness.waitFor("the shared cheque on the cheque widget") { (cheques.state as? NewCheque)?.count == 1 }
        // The widget's tap opens the shared cheques list; the cheque's row shows its status tag.
        cheques.getChildAt(0).performClick()
        JobHarness.waitFor("the shared cheques list") { (shown() as? FragmentSharedChequesList)?.isResumed == true }
        val chequeRows = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the cheque's row") { chequeRows.childCount == 1 }
        assertEquals(ChequeStatusUi.PENDING.title, chequeRows.getChildAt(0).findViewById<TextView>(R.id.tv_cheque_tag).text.toString())
        JobHarness.closeScreens()
    }

    /** Two cheques of bills the shops received ("دریافت کردم", credit above zero): the shared cheques list's summary counts them received, beside their sum. */
    @Test
    fun theSharedChequesSummaryCountsReceivedChequesAsReceived() {
        val me = JobHarness.freshPhone("0912")
        val partner = shopKeeps(me, 5000, ""","cheque":{"serialNumber":"77"}""")
        val shop = JobHarness.srv.tokens.entries.first { it.value.first == JobHarness.srv.store.c("partners").owners[partner] }.key
        JobHarness.call("POST", "bills", """{"partnerID":"$partner","credit":7000,"paid":0,"cheque":{"serialNumber":"78"}}""", shop)
        JobHarness.signIn(me)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("mine").bookId.toHexString())
        val activity = openSharedPartners()
        val cheques = shown(activity)!!.requireView().findViewById<SharedChequeWidget>(R.id.shared_cheque_widget)
        JobHarness.waitFor("the shared cheques on the cheque widget") { (cheques.state as? NewCheque)?.count == 2 }
        cheques.getChildAt(0).performClick()
        JobHarness.waitFor("the shared cheques list") { (shown(activity) as? FragmentSharedChequesList)?.isResumed == true }
        val list = shown(activity)!!.requireView()
        JobHarness.waitFor("the summary's received sum") { list.findViewById<TextView>(R.id.tv_got_amount).text.toString() == "1,200" }
        assertEquals(activity.getString(R.string.cheque_status_received, 2) to activity.getString(R.string.cheque_status_owned, 0),
            list.findViewById<TextView>(R.id.tv_got_title).text.toString() to list.findViewById<TextView>(R.id.tv_gave_title).text.toString())
        JobHarness.closeScreens()
    }

    /** With the server gone after the cheque widget showed its cheque, the shared cheques list's first load fails: its refresh spinner stops. */
    @Test
    fun aFailedFirstLoadStopsTheSharedChequesListSpinner() {
        val me = JobHarness.freshPhone("0912")
        shopKeeps(me, 5000, ""","cheque":{"serialNumber":"77"}""")
        JobHarness.signIn(me)
        SharedPreferencesSettingFile.setActiveBookKey(newBook("mine").bookId.toHexString())
        val activity = openSharedPartners()
        val cheques = shown(activity)!!.requireView().findViewById<SharedChequeWidget>(R.id.shared_cheque_widget)
        JobHarness.waitFor("the shared cheque on the cheque widget") { (cheques.state as? NewCheque)?.count == 1 }
        val port = JobHarness.srv.port
        JobHarness.srv.stop()
        try {
            cheques.getChildAt(0).performClick()
            JobHarness.waitFor("the shared cheques list") { (shown(activity) as? FragmentSharedChequesList)?.isResumed == true }
            val list = shown(activity) as FragmentSharedChequesList
            var refresh: LoadState? = null
            list.adapterChequesPaging.addLoadStateListener { refresh = it.source.refresh }
            JobHarness.waitFor("the failed first load") { refresh is LoadState.Error }
            assertFalse(list.binding.swipeRefresh.isRefreshing)
        } finally {
            JobHarness.srv.start(port)
        }
        JobHarness.closeScreens()
    }

    /** The shop's row opens its live bills; a bill's row opens the bill's sheet, which draws its cheque of no known bank. */
    @Test
    fun aSharedBillsRowOpensItsSheet() {
        val me = JobHarness.freshPhone("0912")
        shopKeeps(me, 5000, ""","cheque":{"serialNumber":"77"}""")
        JobHarness.signIn(me)
        val activity = openSharedPartners()
        openTheShop(activity)
        val bills = shown(activity) as FragmentLiveBills
        val rv = bills.binding.rv
        fun billRow() = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { rv.getChildViewHolder(it).itemViewType == 1 }
        JobHarness.waitFor("the bill's row") { billRow() != null }
        billRow()!!.performClick()
        JobHarness.waitFor("the bill's sheet") { bills.childFragmentManager.fragments.any { it is BottomSheetViewSharedBill && it.isResumed } }
        JobHarness.waitFor("the cheque's card") { "نامشخص" in ComposeWindows.texts(activity) }
        JobHarness.closeScreens()
    }

    /** Taps the list's only row (the shop), which opens its live bills. */
    private fun openTheShop(activity: ActivitySharedPartner) {
        val rv = shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the shop's row") { rv.childCount == 1 }
        rv.getChildAt(0).performClick()
        JobHarness.waitFor("the shop's bills screen") {
            (shown(activity) as? FragmentLiveBills)?.let { runCatching { it.viewModel.sharedPartnerSummary }.isSuccess } == true
        }
    }

    /**
     * The live bills screen's settings item opens the details of the shop that keeps me; its archive
     * action, approved, archives the shop on the server and goes back to the list. The shop, whose
     * profile name is "", is titled with its phone; the name and phone rows carry their labels, the action its word.
     */
    @Test
    fun theDetailsScreenShowsTheShopAndArchivesIt() {
        val me = JobHarness.freshPhone("0912")
        val partner = shopKeeps(me, 5000)
        val token = JobHarness.signIn(me)
        val shop = JobHarness.srv.store.c("partners").owners[partner]!!
        val activity = openSharedPartners()
        openTheShop(activity)
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, RoboMenuItem(R.id.menu_item_settings))
        JobHarness.waitFor("the details screen") { (shown(activity) as? FragmentSharedPartnerDetails)?.isResumed == true }
        val view = shown(activity)!!.requireView()
        val phone = "0" + JobHarness.srv.store.c("users")[shop]!!.s("phone")!!.removePrefix("+98")
        val rows = listOf(R.id.list_item_partner_name, R.id.list_item_partner_phone).map { view.findViewById<ListItem>(it) }
        assertEquals(phone, rows[1].hintText)
        JobHarness.waitFor("the phone as the title") { activity.supportActionBar?.title == phone }
        assertEquals(listOf(R.string.partner_name, R.string.phone_number).map(activity::getString),
            rows.map { it.binding.title.run { if (isShown && width > 0) text.toString() else "" } })

        val archive = view.findViewById<ActionItem>(R.id.action_item_partner_delete)
        JobHarness.waitFor("the archive action") { archive.isShown && archive.width > 0 && archive.height > 0 }
        assertEquals(activity.getString(R.string.archive_shared_partner), archive.binding.titleView.run { if (isShown && width > 0) text.toString() else "" })
        assertClearOfTheWindowSides("the archive action", activity.window.decorView, listOf(archive.binding.titleView))
        archive.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_approve).performClick()
        JobHarness.waitFor("back on the list") { shown(activity) is FragmentSharedPartnersList }
        assertTrue(JobHarness.srv.store.c("sharedArchive")["${JobHarness.srv.tokens[token]!!.first}-$shop"] != null)
        JobHarness.closeScreens()
    }

    /** For a user whom no shop shares with, the list's empty page stands where the list starts, not at its foot. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theEmptySharedPartnersListShowsItsEmptyPageWhereTheListStarts() {
        JobHarness.signIn()
        val list = openSharedPartners().let { shown(it)!!.requireView() }
        val page = list.findViewById<EmptyPageLayout>(R.id.empty_page_layout)
        JobHarness.waitFor("the empty page") { page.isShown && page.binding.titleView.let { it.isShown && it.width > 0 && it.text.isNotBlank() } }
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        val start = list.findViewById<View>(R.id.swipe_refresh_layout)
        assertTrue("the empty page at ${top(page)} lies below the list's top ${top(start)}", top(page) <= top(start))
        JobHarness.closeScreens()
    }

    /** A shop archived through the details screen's view model is listed on the archive screen, opened by the list's archive button. */
    @Test
    fun theArchiveScreenListsTheArchivedShop() {
        val me = JobHarness.freshPhone("0912")
        val partner = shopKeeps(me, 5000)
        JobHarness.signIn(me)
        val bills = JobHarness.viewModel(ViewModelLiveBills::class.java)
        bills.getSummary(partner)
        val details = JobHarness.viewModel(ViewModelSharedPartnerDetails::class.java)
        details.sharedPartner = (JobHarness.await(bills.summaryResponseLiveData) as SuccessResult<*>).data as SharedPartnerSummary3
        details.archiveCustomer()
        JobHarness.await(details.state) { it is SuccessResult<*> }

        val activity = openSharedPartners()
        JobHarness.waitFor("the archive button") { activity.findViewById<View>(R.id.btn_share_catalog)?.isShown == true }
        activity.findViewById<View>(R.id.btn_share_catalog).performClick()
        JobHarness.waitFor("the archive screen") { (shown(activity) as? FragmentSharedPartnersArchive)?.isResumed == true }
        val rv = shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv)
        JobHarness.waitFor("the archived shop's row") { rv.childCount == 1 }
        assertEquals("shop", rv.getChildAt(0).findViewById<TextView>(R.id.tv_book_name).text.toString())
        JobHarness.closeScreens()
    }
}
