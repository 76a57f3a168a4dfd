package net.galrevo.booking.jobs

import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.viewModel.BooksViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.l
import stubserver.s

/** J32: announcements the books screen shows in its dialog (BooksViewModel over AnnouncementsRepositoryImpl). */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsJobTest {
    @Test
    fun anAnnouncementIsShownAndOnceSeenIsNotShownAgain() {
        JobHarness.signIn()
        val id = JobHarness.srv.announce("New reports", "Try the monthly report", link = "https://example.org/r", buttonLabel = "Open").s("id")!!
        val vm = JobHarness.viewModel(BooksViewModel::class.java)
        JobHarness.waitFor("announcements") { vm.announcementsState.value.announcements.any { it.id == id } }
        val shown = vm.announcementsState.value.announcements.first { it.id == id }
        assertEquals(listOf("New reports", "Try the monthly report", "Open"), listOf(shown.title, shown.description, shown.buttonText))
        vm.seenAnnouncement(id)
        JobHarness.waitFor("seen on the server") { JobHarness.srv.store.c("announcements")[id]!!.l("seenCount") == 1L }
        vm.loadAnnouncements()
        JobHarness.waitFor("reloaded") { !vm.announcementsState.value.isLoading && vm.announcementsState.value.announcements.none { it.id == id } }
    }

}
