package net.galrevo.booking.jobs

import android.net.ConnectivityManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.RoomDatabases.SessionManager
import net.galrevo.booking.server.SyncManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook
import net.galrevo.booking.ui.view.fragments.bill.BillsListFragment
import net.galrevo.booking.ui.view.fragments.book.ActivitySync
import unnamed.SyncStatusOffline

/** J5: the full sync that ActivitySync runs, through the app's own SyncManager. */
@RunWith(RobolectricTestRunner::class)
class SyncJobTest {
    private val sync get() = JobHarness.component.syncManagerProvider.get() as SyncManager
    private fun count(table: String) = runBlocking(Dispatchers.IO) { JobHarness.db.query("SELECT * FROM $table", null).use { it.count } }

    private fun partner(token: String, book: String, name: String) =
        JobHarness.call("POST", "partners", """{"bookID":"$book","name":"$name","phone":"0912${(1000000..9999999).random()}"}""", token)["id"].asString

    @Test
    fun aFullSyncBringsWhatTheServerHoldsIntoRoomAndALaterOneWhatIsNew() = runBlocking {
        val token = JobHarness.signIn()
        val book = JobHarness.call("POST", "books", """{"name":"shop"}""", token)["id"].asString
        val ali = partner(token, book, "Ali")
        JobHarness.call("POST", "bills", """{"partner":{"id":"$ali"},"credit":15000,"describe":"rent"}""", token)
        assertTrue(sync.performSyncAndWaitForResult())
        assertEquals(listOf(1, 1, 1), listOf("Book", "Partner", "Bill").map(::count))

        partner(token, book, "Reza")
        assertTrue(sync.performSyncAndWaitForResult())
        assertEquals(2, count("Partner"))
    }

    /** After the first sync (ActivitySync) the main screen's chooser opens by itself; the synced book's row shows its partner and bill on home. */
    @Test
    fun theBookChosenAfterTheFirstSyncShowsItsPartnersAndBillsOnHome() {
        val token = JobHarness.signIn()
        val book = JobHarness.call("POST", "books", """{"name":"shop"}""", token)["id"].asString
        val ali = partner(token, book, "Ali")
        JobHarness.call("POST", "bills", """{"partner":{"id":"$ali"},"credit":15000,"describe":"rent"}""", token)
        JobHarness.open(ActivitySync::class.java)
        JobHarness.waitFor("the main screen started") { shadowOf(JobHarness.app).peekNextStartedActivity() != null }
        val main = JobHarness.activity(MainActivity::class.java, shadowOf(JobHarness.app).nextStartedActivity)
        val rows = { (main.supportFragmentManager.findFragmentByTag("choose_book") as BottomSheetPagingListBook?)?.binding?.recyclerView }
        JobHarness.waitFor("the chooser's row") { rows()?.childCount == 1 }
        rows()!!.getChildAt(0).performClick()
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val partners = home.requireView().findViewById<RecyclerView>(R.id.rv_partners_recycler_view)
        JobHarness.waitFor("the partner's row") { partners.childCount == 1 }
        JobHarness.waitFor("the book's name") { main.findViewById<TextView>(R.id.tv_name_book).text.toString() == "shop" } // from Room's flow
        home.requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        JobHarness.waitFor("the bill") { home.childFragmentManager.fragments.any { it is BillsListFragment && it.isResumed && it.requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount == 1 } }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheSyncStillSucceeds() = runBlocking {
        JobHarness.srv.accessTtlSeconds = -1
        val expired = try { JobHarness.signIn() } finally { JobHarness.srv.accessTtlSeconds = 3600 }
        assertTrue(sync.performSyncAndWaitForResult())
        assertNotEquals(expired, (JobHarness.component.sessionManagerProvider.get() as SessionManager).getAccessToken().first())
    }

    @Test
    fun offlineTheSyncEndsMarkedOffline() = runBlocking {
        JobHarness.signIn()
        val cm = JobHarness.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
        assertFalse(sync.performSyncAndWaitForResult())
        assertTrue(sync.syncState.value.values.all { it is SyncStatusOffline })
        assertEquals(0, count("Book"))
    }
}
