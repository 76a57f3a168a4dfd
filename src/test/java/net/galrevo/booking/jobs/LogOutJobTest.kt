package net.galrevo.booking.jobs

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.repositories.NotificationsRepository
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.ActivityUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DefaultPlaceholder
import unnamed.PictureDownloadError
import unnamed.ScopeComponent

/** J3: log out (ForgetPasswordActivity / settings -> GalrevoViewModel.logOut -> /users/logout). */
@RunWith(RobolectricTestRunner::class)
class LogOutJobTest {
    /** The logging-out flag lives for the process (MainActivity clears it on the next sign-in); the next test is a new one. */
    @After
    fun newProcess() { ActivityUtils.isLoggingOut = false }

    @Test
    fun logOutEndsTheSessionOnTheServerAndOnTheDevice() {
        val token = JobHarness.signIn()
        JobHarness.viewModel(AddBookViewModel::class.java).run { createBook("shop"); JobHarness.await(bookResult) }
        JobHarness.call("POST", "timeline/reminder", """{"description":"pay","dueAt":"2030-01-02T10:00:00.000Z"}""", token)
        val notifications = ScopeComponent(JobHarness.component).notificationsRepositoryProvider.get() as NotificationsRepository
        runBlocking { notifications.getNotifications() }
        fun stored() = runBlocking { notifications.notifications.first() }.size
        assertEquals(1, stored())
        val vm = JobHarness.viewModel(GalrevoViewModel::class.java)
        vm.logOut()
        val result = JobHarness.await(vm.responseLogOutLiveData) { it !is DefaultPlaceholder }
        assertTrue("$result", result is PictureDownloadError)
        assertTrue(token !in JobHarness.srv.tokens)
        JobHarness.waitFor("settings cleared") { JobHarness.settings().getString("access_token", null) == null }
        JobHarness.waitFor("Room cleared") { runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.isEmpty() }
        JobHarness.waitFor("the stored notifications cleared") { stored() == 0 }
    }
}
