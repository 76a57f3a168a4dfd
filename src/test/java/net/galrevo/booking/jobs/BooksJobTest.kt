package net.galrevo.booking.jobs

import android.net.ConnectivityManager
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.s
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ErrorResult
import unnamed.SuccessResult

/** J6: books. */
@RunWith(RobolectricTestRunner::class)
class BooksJobTest {
    @Test
    fun aNewBookIsSavedOnTheServerAndInRoom() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(AddBookViewModel::class.java)
        vm.createBook("shop")
        JobHarness.await(vm.bookResult)
        val books = runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }
        assertEquals(listOf("shop"), books.map { it.name })
        assertEquals("shop", JobHarness.srv.store.c("books")[books[0].bookId.toHexString()]?.s("name"))
    }

    @Test
    fun aBookThatFailedOfflineIsSentAgainOnTheNextTry() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(AddBookViewModel::class.java)
        val network = shadowOf(JobHarness.app.getSystemService(ConnectivityManager::class.java))
        val online = JobHarness.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        vm.createBook("shop")
        JobHarness.await(vm.bookResult) { it is ErrorResult }
        network.setActiveNetworkInfo(online)
        vm.createBook("shop")
        JobHarness.await(vm.bookResult) { it is SuccessResult<*> }
        assertEquals(listOf("shop"), runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.map { it.name })
    }
}
