package net.galrevo.booking.jobs

import com.google.gson.Gson
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType.INCOME
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryFragment
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import unnamed.CreateIncomeExpenseIntent.AmountChanged
import unnamed.CreateIncomeExpenseIntent.Init
import unnamed.CreateIncomeExpenseIntent.Submit
import unnamed.IncomeExpenseNavArgs
import unnamed.LoadStatus
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.ArchivedIncomeExpenseCategoriesFragment
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType.EXPENSE
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseFragment
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsFragment
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.book.BookArchivedDetailsFragment
import net.galrevo.booking.ui.viewModel.BookViewModelFactory
import net.galrevo.booking.ui.viewModel.ViewModelBookArchived
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.b
import unnamed.CancelIntent
import unnamed.CategoryResultEvent
import unnamed.IncomeExpenseIntent
import unnamed.IncomeExpenseIntent.CreateCategoryIntent
import unnamed.IncomeExpenseSettingsData
import unnamed.SaveIntent
import unnamed.SuccessResult
import unnamed.ViewEffect

/** The category, book and order screens of J18, J6 and J25, opened inside MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ScreensCategoriesJobTest {
    private lateinit var main: MainActivity
    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** Signs in, makes the book "shop" through the app and makes it active; returns its id. */
    private fun shop(): String {
        JobHarness.signIn()
        val id = newBook("shop").bookId.toHexString()
        SharedPreferencesSettingFile.setActiveBookKey(id)
        return id
    }

    private fun texts(v: View): List<String> =
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

    private fun composeTexts(f: Fragment): List<String> {
        val root = ((f.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root).filter { SemanticsProperties.Text in it.config }.map { it.config[SemanticsProperties.Text].joinToString("") }
    }

    /** The clickable that holds the header's archive icon ("بایگانی") on main's screens, if one is shown. */
    private fun archiveButton() = ComposeWindows.nodes(main).lastOrNull { n ->
        SemanticsActions.OnClick in n.config && ComposeWindows.all(n).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("بایگانی") }
    }

    @Test
    fun theArchivedBookDetailsShowTheArchivedBooksName() {
        val id = shop()
        val archive = JobHarness.viewModel(BookViewModelFactory::class.java)
        archive.setBookIdAndCurrentBookName(id)
        JobHarness.waitFor("the book loaded") { archive.bookState.value.bookName == "shop" }
        archive.deleteBook()
        JobHarness.await(archive.uiState) { it is SuccessResult }

        main = JobHarness.activity(MainActivity::class.java)
        // the archived books list sets the book on the activity's view model before it opens the details
        ViewModelProvider(main)[ViewModelBookArchived::class.java].setBookId(id)
        host.navController.navigate(R.id.details)
        JobHarness.waitFor("the archived book's details") { (shown() as? BookArchivedDetailsFragment)?.isResumed == true }
        val view = shown()!!.requireView()
        JobHarness.waitFor("the book's name") { "shop" in texts(view) }
        assertTrue(texts(view).any { it.startsWith("shop") && "بایگانی شده است" in it })
    }

    @Test
    fun theArchivedCategoriesScreenListsACategoryArchivedInItsSettings() {
        shop()
        val categories = JobHarness.viewModel(IncomeExpenseViewModel::class.java)
        val effects = categories.seen(categories.uiEffect)
        categories.processIntent(CreateCategoryIntent("fuel", EXPENSE, "other"))
        JobHarness.waitFor("the category") { effects.isNotEmpty() }
        val fuel = (effects.single() as ViewEffect.CategoryCreatedEffect).category
        val settings = JobHarness.viewModel(IncomeExpenseCategorySettingsViewModel::class.java)
        val events = settings.seen(settings.events)
        settings.onIntent(IncomeExpenseSettingsData(fuel.id, fuel.name, fuel.icon))
        settings.onIntent(CancelIntent)
        JobHarness.waitFor("the archive") { CategoryResultEvent.Archived in events }

        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.incomeExpenseFragment
        JobHarness.waitFor("the income/expense tab") { (shown() as? IncomeExpenseFragment)?.isResumed == true }
        // the header's archive button (its search-and-options row)
        JobHarness.waitFor("the header's archive button") { archiveButton() != null }
        archiveButton()!!.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the archived categories") { (shown() as? ArchivedIncomeExpenseCategoriesFragment)?.isResumed == true }
        val screen = shown()!!
        // the view model the screen composes with (hiltViewModel() keys it to the fragment)
        val listed = ViewModelProvider(screen)[ArchivedIncomeExpenseCategoriesViewModel::class.java].let { it.shown(it.categoriesPagingFlow) }
        JobHarness.waitFor("the archived category listed") { listed().map { it.name } == listOf("fuel") }
        JobHarness.waitFor("the archive notice") { composeTexts(screen).any { "بایگانی شده اند" in it } }
        JobHarness.closeScreens()
    }

    /** The category's settings screen, opened as the category screen opens it: its archive sheet draws (its icons are vectors) and archives the category. */
    @Test
    fun theCategorySettingsArchiveSheetArchivesTheCategory() {
        shop()
        val categories = JobHarness.viewModel(IncomeExpenseViewModel::class.java)
        val effects = categories.seen(categories.uiEffect)
        categories.processIntent(CreateCategoryIntent("fuel", EXPENSE, "other"))
        JobHarness.waitFor("the category") { effects.isNotEmpty() }
        val fuel = (effects.single() as ViewEffect.CategoryCreatedEffect).category

        main = JobHarness.activity(MainActivity::class.java)
        host.navController.navigate(R.id.incomeExpenseCategorySettingsFragment, bundleOf("categoryId" to fuel.id, "categoryName" to fuel.name, "categoryIcon" to fuel.icon))
        JobHarness.waitFor("the category's settings") { (shown() as? IncomeExpenseCategorySettingsFragment)?.isResumed == true }
        // what a long press on the screen's archive row sends
        ViewModelProvider(shown()!!)[IncomeExpenseCategorySettingsViewModel::class.java].onIntent(SaveIntent)
        JobHarness.waitFor("the archive sheet") { "بایگانی دسته‌بندی" in ComposeWindows.texts(main) }
        ComposeWindows.press(main, "انتقال به بایگانی")
        // the stand-in writes under its own lock, on its connection threads
        JobHarness.waitFor("the archive") { synchronized(JobHarness.srv) { JobHarness.srv.store.c("expenseCategories")[fuel.id]?.b("archived") == true } }
        JobHarness.closeScreens()
    }

    /** A search typed and cleared again before the debounce ends leaves the list's spinner off. */
    @Test
    fun aSearchClearedWithinTheDebounceLeavesNoListSpinner() {
        shop()
        val categories = JobHarness.viewModel(IncomeExpenseViewModel::class.java)
        categories.shown(categories.categoriesPagingFlow)
        JobHarness.waitFor("the first list") { !categories.uiState.value.isListLoading }
        categories.processIntent(IncomeExpenseIntent.SearchChanged("f"))
        categories.processIntent(IncomeExpenseIntent.SearchChanged(""))
        val typed = System.currentTimeMillis()
        JobHarness.waitFor("the debounce") { System.currentTimeMillis() > typed + 1_000 }
        assertFalse(categories.uiState.value.isListLoading)
    }

    @Test
    fun theCategoryScreenListsARecordMadeThroughTheApp() {
        shop()
        JobHarness.viewModel(GalrevoViewModel::class.java).updateSubscription()
        JobHarness.waitFor("the plan") { JobHarness.settings().contains("isLimited") }
        val categories = JobHarness.viewModel(IncomeExpenseViewModel::class.java)
        val effects = categories.seen(categories.uiEffect)
        categories.processIntent(CreateCategoryIntent("rent", INCOME, "other"))
        JobHarness.waitFor("the category") { effects.isNotEmpty() }
        val rent = (effects.single() as ViewEffect.CategoryCreatedEffect).category
        val form = JobHarness.viewModel(CreateIncomeExpenseViewModel::class.java)
        form.reduce(Init(rent.type, rent.id))
        JobHarness.waitFor("the category on the form") { form.uiState.value.selectedCategory != null }
        form.reduce(AmountChanged("1,500"))
        form.reduce(Submit(emptyList()))
        JobHarness.waitFor("the record saved") { form.uiState.value.successSheetState.requestLoadingState == LoadStatus.Success }

        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.incomeExpenseFragment
        JobHarness.waitFor("the income/expense tab") { (shown() as? IncomeExpenseFragment)?.isResumed == true }
        // what the tab's onCategorySelected sends
        val args = IncomeExpenseNavArgs(rent.type.name, rent.id, categoryName = rent.name, categoryIcon = rent.icon)
        host.navController.navigate(R.id.action_incomeExpenseFragment_to_singleIncomeExpenseCategoryFragment,
            bundleOf("incomeExpenseNavArgs" to Gson().toJson(args), "categoryName" to rent.name))
        JobHarness.waitFor("the category screen") { (shown() as? SingleIncomeExpenseCategoryFragment)?.isResumed == true }
        val screen = shown()!!
        val vm = ViewModelProvider(screen)[SingleIncomeExpenseCategoryViewModel::class.java]
        JobHarness.waitFor("the summary") { vm.uiState.value.totalCount == 1 }
        JobHarness.waitFor("the record's row") { composeTexts(screen).any { it.startsWith("1,500 تومان") } }
        assertTrue(composeTexts(screen).any { "جمع کل : 1 تراکنش" in it })
        // its header has no archive action, so no archive icon
        assertTrue(archiveButton() == null)
        JobHarness.closeScreens()
    }
}
