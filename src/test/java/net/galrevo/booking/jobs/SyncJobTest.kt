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
