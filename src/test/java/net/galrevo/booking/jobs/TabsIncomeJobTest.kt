package net.galrevo.booking.jobs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import net.galrevo.booking.JobHarness
import net.galrevo.booking.jobs.ComposeWindows.press
import net.galrevo.booking.jobs.ComposeWindows.texts
import net.galrevo.booking.R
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
import org.robolectric.shadows.ShadowChoreographer
import unnamed.CreateIncomeExpenseIntent.AmountChanged
import unnamed.CreateIncomeExpenseIntent.Init
import unnamed.CreateIncomeExpenseIntent.Submit
import unnamed.LoadStatus

/** MainActivity's income/expense tab: the categories screen with its income/expense summary. */
@RunWith(RobolectricTestRunner::class)
class TabsIncomeJobTest {
    @Test
    fun aCategoryMadeOnTheTabAndAnIncomeRecordedInItShowInTheTab() = try { madeOnTheTab() } finally { JobHarness.closeScreens() }

    private fun madeOnTheTab() {
        signInOnWifi()
        JobHarness.viewModel(GalrevoViewModel::class.java).updateSubscription()
        JobHarness.waitFor("the plan") { JobHarness.settings().contains("isLimited") }
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        val main = JobHarness.activity(MainActivity::class.java)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.incomeExpenseFragment
        JobHarness.waitFor("the income/expense tab") { (shown() as? IncomeExpenseFragment)?.isResumed == true }
        val vm = ViewModelProvider(shown()!!)[IncomeExpenseViewModel::class.java]
        val list = vm.shown(vm.categoriesPagingFlow)

        // the new-category sheet, from the tab's button: a name, an icon from the picker, then "تعریف"; it closes once made.
        // Frames come with the clock: the sheet's drag-handle tooltip Popup asks for a frame every frame.
        ShadowChoreographer.setPaused(true)
        press(main, "دسته\u200cبندی جدید")
        fun described(d: String) = ComposeWindows.nodes(main).lastOrNull { SemanticsActions.OnClick in it.config && ComposeWindows.all(it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(d) } }
        JobHarness.waitFor("the sheet's name field") { "نام دسته بندی" in texts(main) }
        ComposeWindows.nodes(main).last { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("rent"))
        JobHarness.waitFor("the icon button") { described("آیکون دسته بندی") != null }
        described("آیکون دسته بندی")!!.config[SemanticsActions.OnClick].action!!.invoke()
        JobHarness.waitFor("the icon picker") { described("rent_1") != null }
        described("rent_1")!!.config[SemanticsActions.OnClick].action!!.invoke()
        press(main, "تعریف")
        JobHarness.waitFor("the category") { list().any { it.name == "rent" } }
        JobHarness.waitFor("the sheet closed") { "تعریف" !in texts(main) }
        val rent = list().single { it.name == "rent" }

        val form = JobHarness.viewModel(CreateIncomeExpenseViewModel::class.java)
        form.reduce(Init(rent.type, rent.id))
        JobHarness.waitFor("the category on the form") { form.uiState.value.selectedCategory != null }
        form.reduce(AmountChanged("1,500"))
        form.reduce(Submit(emptyList()))
        JobHarness.waitFor("the record saved") { form.uiState.value.successSheetState.requestLoadingState == LoadStatus.Success }
        JobHarness.waitFor("the summary") { vm.uiState.value.balanceWidget?.incomeRecordsCount == 1 }
        assertEquals(15000L, vm.uiState.value.balanceWidget!!.incomeTotalAmount)
        assertEquals(15000L, vm.uiState.value.balanceWidget!!.netAmount)
    }
}
