package net.galrevo.booking.jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType.INCOME
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseFragment
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CreateIncomeExpenseIntent.AmountChanged
import unnamed.CreateIncomeExpenseIntent.Init
import unnamed.CreateIncomeExpenseIntent.Submit
import unnamed.IncomeExpenseIntent.CreateCategoryIntent
import unnamed.LoadStatus
import unnamed.ViewEffect

/** MainActivity's income/expense tab: the categories screen with its income/expense summary. */
@RunWith(RobolectricTestRunner::class)
class TabsIncomeJobTest {
    @Test
    fun anIncomeRecordedThroughTheAppShowsInTheIncomeExpenseTab() {
        signInOnWifi()
        JobHarness.viewModel(GalrevoViewModel::class.java).updateSubscription()
        JobHarness.waitFor("the plan") { JobHarness.settings().contains("isLimited") }
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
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

        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.incomeExpenseFragment
        JobHarness.waitFor("the income/expense tab") { (shown() as? IncomeExpenseFragment)?.isResumed == true }
        val vm = ViewModelProvider(shown()!!)[IncomeExpenseViewModel::class.java]
        val list = vm.shown(vm.categoriesPagingFlow)
        JobHarness.waitFor("the categories") { list().any { it.name == "rent" } }
        JobHarness.waitFor("the summary") { vm.uiState.value.balanceWidget?.incomeRecordsCount == 1 }
        assertEquals(15000L, vm.uiState.value.balanceWidget!!.incomeTotalAmount)
        assertEquals(15000L, vm.uiState.value.balanceWidget!!.netAmount)
    }
}
