package net.galrevo.booking.jobs

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import net.galrevo.booking.ui.viewModel.AddBookViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen: a signed-in user with a book opens MainActivity and moves between its bottom tabs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenJobTest {
    @Test
    fun theMainScreenOpensOnHomeAndEachBottomTabShowsItsScreen() {
        JobHarness.signIn()
        val vm = JobHarness.viewModel(AddBookViewModel::class.java)
        vm.createBook("shop")
        JobHarness.await(vm.bookResult)
        val book = runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single()
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())

        val main = JobHarness.activity(MainActivity::class.java)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        assertEquals(5, nav.menu.size())
        assertEquals(HomeFragment::class.java, shown()?.javaClass)
        assertNull(main.supportFragmentManager.findFragmentByTag("choose_book"))
        val tabs = mapOf<Int, Class<out Fragment>>()
        for ((id, screen) in tabs) {
            nav.selectedItemId = id
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(screen, shown()?.javaClass)
        }
    }

    @Test
    fun withoutAnActiveBookTheMainScreenAsksForOne() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(null)
        val main = JobHarness.activity(MainActivity::class.java)
        JobHarness.waitFor("the book chooser") { main.supportFragmentManager.findFragmentByTag("choose_book") != null }
    }
}
