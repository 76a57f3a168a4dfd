package net.galrevo.booking.jobs

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook
import net.galrevo.booking.ui.view.fragments.book.EditBookFragment
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J6: the edit-book screen checks the book's currency, toman unless the book is kept in rial. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensEditBookCurrencyJobTest {
    @After fun close() = JobHarness.closeScreens()

    private lateinit var main: MainActivity
    private fun shown(): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Taps [v] as a user does, once it shows with a size and with [word] on [shows] (an icon where [word] is null). */
    private fun tap(v: View, word: String?, shows: TextView? = v as? TextView) {
        JobHarness.waitFor("'$word' shown") { v.isShown && v.width > 0 && v.height > 0 && (word == null || shows!!.text.toString() == word) }
        v.performClick()
    }

    /** The toolbar's pencil opens the active book's edit screen; waits for [name] and [inRial]'s radio checked (the other not); returns the toman radio. */
    private fun editScreen(name: String, inRial: Boolean): RadioButton {
        JobHarness.waitFor("the home screen") { (shown() as? HomeFragment)?.isResumed == true }
        val pencil = main.findViewById<ImageView>(R.id.iv_book_edit)
        JobHarness.waitFor("the toolbar's pencil") { pencil.drawable != null }
        tap(pencil, null)
        JobHarness.waitFor("the edit-book screen of $name") {
            (shown() as? EditBookFragment)?.let { it.isResumed && it.binding.bookName.hintText == name } == true
        }
        val screen = shown() as EditBookFragment
        val toman = screen.requireView().findViewById<RadioButton>(R.id.rb_toman)
        JobHarness.waitFor("${if (inRial) "rial" else "toman"} checked for $name (rial ${screen.binding.rialRadio.isChecked}, toman ${toman.isChecked})") {
            screen.binding.rialRadio.isChecked == inRial && toman.isChecked == !inRial
        }
        return toman
    }

    @Test
    fun eachBooksEditScreenChecksItsCurrencyAndATappedOneStays() {
        JobHarness.signIn()
        val shop = newBook("shop").bookId.toHexString()
        val store = newBook("store").bookId.toHexString()
        SharedPreferencesSettingFile.setCurrncySymbolOfBook(store, true) // store is kept in rial, as the add-book screen keeps it
        SharedPreferencesSettingFile.setActiveBookKey(shop)
        main = JobHarness.activity(MainActivity::class.java)

        // the toman book: toman checked, rial not
        editScreen("shop", inRial = false)
        main.onBackPressedDispatcher.onBackPressed()

        // the book chooser (the toolbar's book name) makes store active; its edit screen checks rial, not toman
        JobHarness.waitFor("the home screen") { (shown() as? HomeFragment)?.isResumed == true }
        tap(main.findViewById(R.id.layout_name_book), "shop", main.findViewById(R.id.tv_name_book))
        fun chooser() = main.supportFragmentManager.findFragmentByTag("choose_book") as BottomSheetPagingListBook?
        JobHarness.waitFor("both books in the chooser") { chooser()?.listBookAdapter?.snapshot()?.items?.size == 2 }
        val at = chooser()!!.listBookAdapter.snapshot().items.indexOfFirst { it.name == "store" }
        val row = chooser()!!.binding.recyclerView.row(at)
        tap(row, "store", row.findViewById(R.id.tv_book_name))
        JobHarness.waitFor("store active") { SharedPreferencesSettingFile.getActiveBookKey() == store }
        val toman = editScreen("store", inRial = true)

        // a tap on toman keeps store in toman; the reopened edit screen reads it back
        tap(toman, main.getString(R.string.toman))
        JobHarness.waitFor("store kept in toman") { !SharedPreferencesSettingFile.getIsBookInRials(store) }
        main.onBackPressedDispatcher.onBackPressed()
        editScreen("store", inRial = false)
    }
}
