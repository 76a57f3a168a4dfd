package net.galrevo.booking.jobs

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import net.galrevo.booking.ui.view.fragments.book.DeleteBookFragment
import android.widget.TextView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import net.galrevo.booking.ui.view.fragments.result.SuccessFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetBookName
import net.galrevo.booking.ui.view.dialog.BottomSheetBookNameEdit
import net.galrevo.booking.ui.view.dialog.BottomSheetPagingListBook
import net.galrevo.booking.ui.view.fragments.book.AddBookFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedFragment
import net.galrevo.booking.ui.view.fragments.book.BookArchivedPartnersFragment
import net.galrevo.booking.ui.view.fragments.book.BooksFragment
import net.galrevo.booking.ui.view.fragments.book.EditBookFragment
import net.galrevo.booking.ui.viewModel.EditCustomerViewModel
import net.galrevo.booking.ui.view.fragments.home.HomeFragment
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s
import unnamed.BookWithPartnersCount
import unnamed.MainActivityCallbacks
import unnamed.SuccessResult

/** J6: the book screens, opened inside MainActivity the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensBooksJobTest {
    private fun shown(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Waits for [v] shown and enabled with a size, checks that it shows [word] on [shows], then taps it as a user does. */
    private fun tap(v: View, word: String, shows: TextView = v as TextView) {
        JobHarness.waitFor("'$word' shown") { v.isShown && v.width > 0 && v.height > 0 && v.isEnabled }
        assertEquals(word, shows.text.toString())
        v.performClick()
    }

    /**
     * J6: the book chooser's "new book", a worded button at the sheet's foot, opens the add-book screen; the name
     * from its sheet and rial make the active book. Twice: the first time the chooser opens by itself (no active book), the
     * second time from the toolbar's book name.
     */
    @Test
    fun theBookChoosersButtonCreatesTwoNamedBooksEachMadeActive() {
        JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        fun chooser() = main.supportFragmentManager.findFragmentByTag("choose_book") as BottomSheetPagingListBook?
        for ((name, before) in listOf("shop" to null, "store" to "shop")) {
            if (before != null) {
                val bookName = main.findViewById<TextView>(R.id.tv_name_book)
                JobHarness.waitFor("the active book's name") { bookName.text.toString() == before } // the book comes through its own flow
                tap(main.findViewById(R.id.layout_name_book), before, bookName)
            }
            JobHarness.waitFor("the book chooser") { chooser()?.isResumed == true }
            val button = chooser()!!.binding.addBookButton
            tap(button, main.getString(R.string.new_book))
            // drawn filled, as the empty book page's "new partner" button is, not as bare text
            assertEquals("the button's fill alpha", 0xFF, button.backgroundTintList?.getColorForState(button.drawableState, 0)?.let(Color::alpha))
            JobHarness.waitFor("the add-book screen") { (shown(main) as? AddBookFragment)?.isResumed == true }
            val screen = shown(main) as AddBookFragment
            assertTrue(!screen.binding.btnAddBook.isEnabled)

            val nameRow = screen.binding.listItemBookName.binding
            tap(nameRow.root, main.getString(R.string.book_name), nameRow.title)
            JobHarness.waitFor("the name sheet") { screen.childFragmentManager.fragments.any { it is BottomSheetBookName && it.isResumed } }
            val sheet = screen.childFragmentManager.fragments.single { it is BottomSheetBookName } as BottomSheetBookName
            sheet.binding.bookNameInput.setText(" $name ")
            tap(sheet.binding.btnSubmitBookName, "تایید")
            JobHarness.waitFor("the chosen name") { screen.binding.listItemBookName.hintText == name }

            tap(screen.binding.rbRial, "ریال")
            tap(screen.binding.btnAddBook, "ایجاد دفتر")
            JobHarness.waitFor("the home screen") { shown(main) is HomeFragment }
            val book = runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single { it.name == name }
            assertEquals(name, JobHarness.srv.store.c("books")[book.bookId.toHexString()]?.s("name"))
            assertEquals(book.bookId.toHexString(), SharedPreferencesSettingFile.getActiveBookKey())
            assertTrue(SharedPreferencesSettingFile.getIsBookInRials(book.bookId.toHexString()))
        }
        assertEquals(listOf("shop", "store"), runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.mapNotNull { it.name }.sorted())
        JobHarness.closeScreens()
    }

    /** The toolbar's pencil opens the edit-book screen; it shows the active book's name and saves a new one from its sheet. */
    @Test
    fun theEditBookScreenShowsTheBookAndSavesItsNewName() {
        JobHarness.signIn()
        val id = newBook("shop").bookId.toHexString()
        SharedPreferencesSettingFile.setActiveBookKey(id)

        val main = JobHarness.activity(MainActivity::class.java)
        JobHarness.waitFor("the home screen") { shown(main)?.isResumed == true }
        main.findViewById<View>(R.id.iv_book_edit).performClick() // the toolbar's pencil
        JobHarness.waitFor("the edit-book screen") { (shown(main) as? EditBookFragment)?.isResumed == true }
        val screen = shown(main) as EditBookFragment
        JobHarness.waitFor("the book's name") { screen.binding.bookName.hintText == "shop" }
        assertEquals(View.GONE, screen.binding.saveButton.visibility)

        screen.binding.bookName.binding.root.performClick()
        JobHarness.waitFor("the name sheet") { screen.childFragmentManager.fragments.any { it is BottomSheetBookNameEdit && it.isResumed } }
        val sheet = screen.childFragmentManager.fragments.single { it is BottomSheetBookNameEdit } as BottomSheetBookNameEdit
        sheet.binding.nameInput.setText("store")
        sheet.binding.header.binding.confirmButton.performClick()
        JobHarness.waitFor("the save button") { screen.binding.saveButton.visibility == View.VISIBLE }
        screen.binding.saveButton.performClick()
        JobHarness.waitFor("the saved name") { runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single().name == "store" }
        assertEquals("store", JobHarness.srv.store.c("books")[id]?.s("name"))
        // the success screen; Back leads to the edit-book screen, which stays
        JobHarness.waitFor("the success screen") { (shown(main) as? SuccessFragment)?.isResumed == true }
        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("the edit-book screen again") { (shown(main) as? EditBookFragment)?.isResumed == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shown(main) is EditBookFragment)
        JobHarness.closeScreens()
    }

    /** The delete-book screen, over the edit-book screen, deletes the book once its name is typed and leaves for the success screen. */
    @Test
    fun theDeleteBookScreenDeletesTheBookAndLeavesForTheSuccessScreen() {
        JobHarness.signIn()
        val id = newBook("shop").bookId.toHexString()
        SharedPreferencesSettingFile.setActiveBookKey(id)
        val main = JobHarness.activity(MainActivity::class.java)
        JobHarness.waitFor("the home screen") { shown(main)?.isResumed == true }
        main.findViewById<View>(R.id.iv_book_edit).performClick()
        JobHarness.waitFor("the edit-book screen") { (shown(main) as? EditBookFragment)?.isResumed == true }
        val screen = DeleteBookFragment().apply { arguments = Bundle().apply { putString("book_id_delete", id) } }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        JobHarness.waitFor("the book's name") { screen.binding.tvTextForDelete.text.contains("shop") }
        screen.binding.edtNameBook.setText("shop")
        tap(screen.binding.btnDeleteBook, screen.binding.btnDeleteBook.text.toString())
        JobHarness.waitFor("the success screen") { (shown(main) as? SuccessFragment)?.isResumed == true }
        assertEquals("دفتر بایگانی شد", shown(main)!!.requireArguments().getString("message"))
        JobHarness.closeScreens()
    }

    /** An archived book picked in the book chooser opens its screen with its partner, the count and the archive date. */
    @Test
    fun theArchivedBookScreenListsTheArchivedBooksPartners() {
        JobHarness.signIn()
        val shop = newBook("shop")
        val id = shop.bookId.toHexString()
        newPartner(shop, "Ali")
        val archive = JobHarness.viewModel(BookViewModelFactory::class.java)
        archive.setBookIdAndCurrentBookName(id)
        JobHarness.waitFor("the book loaded") { archive.bookState.value.bookName == "shop" }
        archive.deleteBook()
        JobHarness.await(archive.uiState) { it is SuccessResult }

        val main = JobHarness.activity(MainActivity::class.java)
        // the book chooser's listener, told that an archived book was picked
        MainActivityCallbacks(main).onBookSelected(BookWithPartnersCount(shop.bookId, "shop", 1), true)
        JobHarness.waitFor("the archived book screen") { (shown(main) as? BookArchivedFragment)?.isResumed == true }
        val screen = shown(main) as BookArchivedFragment
        JobHarness.waitFor("the partner row") { screen.listAdapter.currentList.map { it.name } == listOf("Ali") }
        assertEquals("1 طرف\u200cحساب ", screen.binding.tvPartnersCount.text.toString())
        JobHarness.waitFor("the book's name") { main.supportActionBar?.title == "shop" } // the book comes through its own flow
        assertTrue(main.supportActionBar?.subtitle.toString().startsWith("تاریخ بایگانی: "))
    }

    /** The books tab's archives button lists the active book's archived partners, not its live ones. */
    @Test
    fun theArchivesButtonOfTheBooksTabListsTheArchivedPartners() {
        JobHarness.signIn()
        val shop = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(shop.bookId.toHexString())
        newPartner(shop, "Sara")
        JobHarness.viewModel(EditCustomerViewModel::class.java).run {
            partner.value = newPartner(shop, "Ali").sortable()
            runBlocking { deleteCustomer() }
            succeeded(deleteResult)
        }

        val main = JobHarness.activity(MainActivity::class.java)
        fun books() = shown(main)?.childFragmentManager?.fragments?.singleOrNull { it is BooksFragment } as BooksFragment?
        JobHarness.waitFor("the books tab") { books()?.isResumed == true }
        books()!!.binding.layoutFilterSortSearch.btnArchives.performClick()
        JobHarness.waitFor("the archived partners screen") { (shown(main) as? BookArchivedPartnersFragment)?.isResumed == true }
        val screen = shown(main) as BookArchivedPartnersFragment
        JobHarness.waitFor("the archived partner") { screen.listAdapter.currentList.map { it.name } == listOf("Ali") }
        JobHarness.waitFor("the book's name") { main.supportActionBar?.subtitle == "shop" } // the book comes through its own flow
    }
}
