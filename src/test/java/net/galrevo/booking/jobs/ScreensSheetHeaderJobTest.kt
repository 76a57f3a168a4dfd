package net.galrevo.booking.jobs

import android.text.InputType
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.SingleLineBottomSheet
import net.galrevo.booking.ui.view.dialog.BankCreationBottomSheet
import net.galrevo.booking.ui.view.dialog.BottomSheetBookNameEdit
import net.galrevo.booking.ui.view.fragments.bankAccount.BankAccountsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankDetailsFragment
import net.galrevo.booking.ui.view.fragments.bankAccount.BankTransactionsFragment
import net.galrevo.booking.ui.view.fragments.book.EditBookFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** Sheets whose header (BottomSheetHeader) gives their title and their confirm and close words, used through the shown buttons. */
@RunWith(RobolectricTestRunner::class)
class ScreensSheetHeaderJobTest {
    private fun shown(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** Sees [v] shown, with a size and [word], then taps it. */
    private fun tap(v: TextView, word: String) {
        JobHarness.waitFor("\"$word\" shown") { v.isShown && v.width > 0 && v.height > 0 && v.text.toString() == word }
        v.performClick()
    }

    /** Waits for a header's title [title] and its close and confirm words to show. */
    private fun header(h: net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader, title: String) = h.binding.run {
        JobHarness.waitFor("the title \"$title\"") { titleText.isShown && titleText.width > 0 && titleText.text.toString() == title }
        JobHarness.waitFor("the close word") { closeButton.isShown && closeButton.width > 0 && closeButton.text.toString() == "بستن" }
    }

    /**
     * J15: the bank tab's "حساب جدید" opens the new-account sheet with its title and named one-line fields; its shown
     * confirm adds the account, whose row opens it; the details' name sheet (dialog_single_line) shows its confirm, which takes the name that save stores.
     */
    @Test
    fun theNewAccountSheetAddsTheAccountAndTheNameSheetRenamesIt() = try {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.navigation_bankAccountsFragment
        JobHarness.waitFor("the bank accounts tab") { (shown(main) as? BankAccountsFragment)?.isResumed == true }
        val tab = shown(main) as BankAccountsFragment
        ComposeWindows.press(main, "حساب جدید")
        fun sheet() = tab.childFragmentManager.fragments.filterIsInstance<BankCreationBottomSheet>().firstOrNull()
        JobHarness.waitFor("the new-account sheet") { sheet()?.isResumed == true }
        val form = sheet()!!.binding
        header(form.bshAddBank, "حساب جدید")
        assertEquals(listOf("نام حساب", "موجودی اولیه", "توضیحات"), listOf(form.tilBankName, form.tilBankInitialBalance, form.tilBankDescription).map { it.hint.toString() })
        assertEquals(InputType.TYPE_CLASS_TEXT, form.tieBankName.inputType) // one line: the keyboard's action moves on, Enter adds no line
        assertEquals(InputType.TYPE_CLASS_NUMBER, form.tieBankInitialBalance.inputType)
        form.tieBankName.setText("Mellat")
        form.tieBankInitialBalance.setText("2000")
        tap(form.bshAddBank.binding.confirmButton, "تأیید")
        JobHarness.waitFor("the sheet closed") { sheet() == null }
        ComposeWindows.press(main, "Mellat")
        JobHarness.waitFor("the account's transactions") { (shown(main) as? BankTransactionsFragment)?.isResumed == true }
        val id = shown(main)!!.requireArguments().getString(BankTransactionsFragment.BANK_ID)!!
        assertEquals("Mellat", runBlocking { JobHarness.db.bankAccountDao().getAccountById(id) }?.name)

        // the transactions screen's menu opens the details as it does (bank_id_key); its name row opens the name sheet
        NavHostFragment.findNavController(shown(main)!!).navigate(R.id.bankDetailsFragment, bundleOf(BankDetailsFragment.BANK_ID_KEY to id))
        JobHarness.waitFor("the bank details screen") { (shown(main) as? BankDetailsFragment)?.isResumed == true }
        val details = shown(main) as BankDetailsFragment
        val nameRow = details.binding.listItemBankName
        JobHarness.waitFor("the account's name row") { nameRow.isShown && nameRow.width > 0 && nameRow.hintText == "Mellat" }
        nameRow.binding.root.performClick()
        fun nameSheet() = main.supportFragmentManager.findFragmentByTag("singleLineBottomSheet") as SingleLineBottomSheet?
        JobHarness.waitFor("the name sheet") { nameSheet()?.isResumed == true }
        header(nameSheet()!!.binding.header, "نام حساب را وارد کنید")
        nameSheet()!!.binding.input.setText("Melli")
        tap(nameSheet()!!.binding.header.binding.confirmButton, "تأیید")
        JobHarness.waitFor("the new name on the screen") { nameRow.hintText == "Melli" }
        val save = details.binding.btnSaveProductDetails
        JobHarness.waitFor("the save button") { save.isShown && save.width > 0 && save.text.isNotBlank() }
        save.performClick()
        JobHarness.waitFor("the renamed account") { runBlocking { JobHarness.db.bankAccountDao().getAccountById(id) }?.name == "Melli" }
    } finally { JobHarness.closeScreens() }

    /** J6: the toolbar's pencil opens the edit-book screen; the book name sheet's shown confirm takes the new name and save stores it. */
    @Test
    fun theBookNameSheetsConfirmRenamesTheBook() = try {
        JobHarness.signIn()
        val id = newBook("shop").bookId.toHexString()
        SharedPreferencesSettingFile.setActiveBookKey(id)
        val main = JobHarness.activity(MainActivity::class.java)
        JobHarness.waitFor("the home screen") { shown(main)?.isResumed == true }
        val pencil = main.findViewById<android.widget.ImageView>(R.id.iv_book_edit)
        JobHarness.waitFor("the toolbar's pencil") { pencil.isShown && pencil.width > 0 && pencil.drawable != null }
        pencil.performClick()
        JobHarness.waitFor("the edit-book screen") { (shown(main) as? EditBookFragment)?.isResumed == true }
        val screen = shown(main) as EditBookFragment
        JobHarness.waitFor("the book's name") { screen.binding.bookName.isShown && screen.binding.bookName.hintText == "shop" }
        screen.binding.bookName.binding.root.performClick()
        fun sheet() = screen.childFragmentManager.fragments.filterIsInstance<BottomSheetBookNameEdit>().firstOrNull()
        JobHarness.waitFor("the name sheet") { sheet()?.isResumed == true }
        header(sheet()!!.binding.header, "نام")
        sheet()!!.binding.nameInput.setText("store")
        tap(sheet()!!.binding.header.binding.confirmButton, "تأیید")
        val save = screen.binding.saveButton
        JobHarness.waitFor("the save button") { save.visibility == View.VISIBLE && save.isShown && save.width > 0 && save.text.isNotBlank() }
        save.performClick()
        JobHarness.waitFor("the saved name") { runBlocking { JobHarness.db.bookDao().getAllBooksListAsync() }.single().name == "store" }
        assertEquals("store", JobHarness.srv.store.c("books")[id]?.s("name"))
    } finally { JobHarness.closeScreens() }
}
