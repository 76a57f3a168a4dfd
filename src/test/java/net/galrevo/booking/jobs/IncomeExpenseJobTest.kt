package net.galrevo.booking.jobs

import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import net.galrevo.booking.JobHarness
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType.EXPENSE
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType.INCOME
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.bottomsheet.viewmodel.IncomeExpenseRecordDetailViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.general.CurrencyHelp
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import net.galrevo.booking.feature.income_expense.archivedCategories.presentation.viewmodel.ArchivedIncomeExpenseCategoriesViewModel
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.viewModel.IncomeExpenseCategorySettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.b
import stubserver.normPhone
import stubserver.s
import unnamed.CategoryEntry
import unnamed.CreateIncomeExpenseIntent.AmountChanged
import unnamed.CreateIncomeExpenseIntent.DescriptionChanged
import unnamed.CreateIncomeExpenseIntent.Init
import unnamed.CreateIncomeExpenseIntent.InitEdit
import unnamed.CancelIntent
import unnamed.CategoryResultEvent
import unnamed.ConfirmNameChange
import unnamed.ConfirmationIntent
import unnamed.ErrorEvent
import unnamed.IncomeExpenseSettingsData
import unnamed.CreateIncomeExpenseIntent.Submit
import unnamed.IncomeExpenseIntent.CreateCategoryIntent
import unnamed.IncomeExpenseNavArgs
import unnamed.LoadStatus
import unnamed.RecordFilter
import unnamed.SubscriptionLimitReached
import unnamed.ViewEffect

/** J18: income/expense categories and records. */
@RunWith(RobolectricTestRunner::class)
class IncomeExpenseJobTest {
    private var phone = ""

    /** Signed in with the plan MainActivity fetches. */
    private fun signIn(fetchPlan: Boolean = true) {
        phone = signInOnWifi()
        if (!fetchPlan) return
        JobHarness.viewModel(GalrevoViewModel::class.java).updateSubscription()
        JobHarness.waitFor("the plan") { JobHarness.settings().contains("isLimited") }
    }

    private fun newCategory(name: String, type: IncomeExpenseCategoryType): CategoryEntry {
        val vm = JobHarness.viewModel(IncomeExpenseViewModel::class.java)
        val effects = vm.seen(vm.uiEffect)
        vm.processIntent(CreateCategoryIntent(name, type, "other"))
        JobHarness.waitFor("the category") { effects.isNotEmpty() }
        return (effects.single() as ViewEffect.CategoryCreatedEffect).category
    }

    private fun submit(category: CategoryEntry, amount: String, note: String = "march"): CreateIncomeExpenseViewModel {
        val form = JobHarness.viewModel(CreateIncomeExpenseViewModel::class.java)
        form.reduce(Init(category.type, category.id))
        JobHarness.waitFor("the category on the form") { form.uiState.value.selectedCategory != null }
        form.reduce(AmountChanged(amount))
        form.reduce(DescriptionChanged(note))
        events = form.seen(form.events)
        form.reduce(Submit(emptyList()))
        return form
    }

    private var events: List<Any> = emptyList()

    /** The category's own screen, opened from the categories list. */
    private fun screen(cat: CategoryEntry) = JobHarness.viewModel(SingleIncomeExpenseCategoryViewModel::class.java, SavedStateHandle(mapOf("incomeExpenseNavArgs" to
        Gson().toJson(IncomeExpenseNavArgs(categoryType = cat.type.name, categoryId = cat.id, categoryName = cat.name, categoryIcon = cat.icon)))))

    private fun records(categoryId: String) = JobHarness.srv.store.c("expenseRecords").items.values.filter { it.s("categoryId") == categoryId }

    @Test
    fun anIncomeInANewCategoryReachesTheServerTheCategoryScreenAndTheDetailSheet() {
        signIn()
        val rent = newCategory("rent", INCOME)
        val form = submit(rent, "1,500")
        JobHarness.waitFor("the record saved") { form.uiState.value.successSheetState.requestLoadingState == LoadStatus.Success }
        val rec = records(rent.id).single()
        assertEquals("15000", rec.s("credit"))

        val screen = screen(rent)
        JobHarness.waitFor("the category's summary") { screen.uiState.value.totalCount == 1 }
        assertEquals(CurrencyHelp.toTomanDelimited(15000), screen.uiState.value.totalBalance)

        val detail = JobHarness.viewModel(IncomeExpenseRecordDetailViewModel::class.java)
        detail.onRecordClick(rec.s("id")!!)
        JobHarness.waitFor("the record's details") { detail.detailSheetState.value.details != null }
        val details = detail.detailSheetState.value.details!!
        assertEquals(15000L, details.amount)
        assertEquals("march", details.description)
    }

    @Test
    fun theQuotaGateStopsNewRecordsButNotEdits() {
        signIn()
        val rent = newCategory("rent", EXPENSE)
        val first = submit(rent, "200")
        JobHarness.waitFor("the record saved") { first.uiState.value.successSheetState.requestLoadingState == LoadStatus.Success }
        assertEquals("-2000", records(rent.id).single().s("credit"))
        SharedPreferencesSettingFile.setNumberOfRemainingLimitedBills(0)

        submit(rent, "300")
        JobHarness.waitFor("the gate") { SubscriptionLimitReached in events }
        assertEquals(1, records(rent.id).size)

        val edit = JobHarness.viewModel(CreateIncomeExpenseViewModel::class.java)
        val details = JobHarness.viewModel(IncomeExpenseRecordDetailViewModel::class.java).run {
            onRecordClick(records(rent.id).single().s("id")!!)
            JobHarness.waitFor("the record's details") { detailSheetState.value.details != null }
            detailSheetState.value.details!!
        }
        edit.reduce(InitEdit(details))
        edit.reduce(AmountChanged("250"))
        edit.reduce(Submit(emptyList()))
        JobHarness.waitFor("the edit saved") { records(rent.id).single().s("credit") == "-2500" }
    }

    @Test
    fun aCategoryNeedsANameOfThreeToThirtyTwoLettersAndAnIcon() {
        signIn(fetchPlan = false)
        val vm = JobHarness.viewModel(IncomeExpenseViewModel::class.java)
        vm.processIntent(CreateCategoryIntent(" ab ", INCOME, "other"))
        JobHarness.waitFor("the name error") { vm.uiState.value.categoryNameError != null }
        vm.processIntent(CreateCategoryIntent("x".repeat(33), INCOME, "other"))
        vm.processIntent(CreateCategoryIntent("salary", INCOME, ""))
        JobHarness.waitFor("the icon error") { vm.uiState.value.categoryIconError != null }
        assertNull(vm.uiState.value.categoryNameError)
        assertEquals(2, JobHarness.srv.store.c("expenseCategories").items.values.count { it.s("userId") == uid() })
    }

    @Test
    fun aRenamedCategoryIsArchivedAndListedOnlyAmongTheArchived() {
        signIn(fetchPlan = false)
        val cat = newCategory("fuel", EXPENSE)
        newCategory("salary", INCOME)

        val settings = JobHarness.viewModel(IncomeExpenseCategorySettingsViewModel::class.java)
        val events = settings.seen(settings.events)
        settings.onIntent(IncomeExpenseSettingsData(cat.id, cat.name, cat.icon))
        settings.onIntent(ConfirmNameChange("car fuel"))
        settings.onIntent(ConfirmationIntent)
        JobHarness.waitFor("the update") { CategoryResultEvent.Updated in events }
        settings.onIntent(CancelIntent)
        JobHarness.waitFor("the archive") { CategoryResultEvent.Archived in events }

        val active = JobHarness.viewModel(IncomeExpenseViewModel::class.java).let { it.shown(it.categoriesPagingFlow) }
        val archived = JobHarness.viewModel(ArchivedIncomeExpenseCategoriesViewModel::class.java).let { it.shown(it.categoriesPagingFlow) }
        JobHarness.waitFor("the lists") { archived().map { it.name } == listOf("car fuel") && active().map { it.name } == listOf("salary") }
        assertTrue(JobHarness.srv.store.c("expenseCategories")[cat.id]!!.b("archived"))
    }

    @Test
    fun aDefaultCategoryIsNotArchived() {
        signIn(fetchPlan = false)
        val other = JobHarness.srv.store.c("expenseCategories").items.values.first { it.s("userId") == uid() && it.s("type") == "income" }
        val settings = JobHarness.viewModel(IncomeExpenseCategorySettingsViewModel::class.java)
        val events = settings.seen(settings.events)
        settings.onIntent(IncomeExpenseSettingsData(other.s("id")!!, other.s("name")!!, "other"))
        settings.onIntent(CancelIntent)
        JobHarness.waitFor("the refusal") { events.any { it is ErrorEvent } }
        assertEquals(false, JobHarness.srv.store.c("expenseCategories")[other.s("id")]!!.b("archived"))
    }

    @Test
    fun aRecordDeletedFromItsSheetLeavesTheServerAndTheCategoryTotal() {
        signIn()
        val tips = newCategory("tips", INCOME)
        val form = submit(tips, "700")
        JobHarness.waitFor("the record saved") { form.uiState.value.successSheetState.requestLoadingState == LoadStatus.Success }
        val screen = screen(tips)
        JobHarness.waitFor("the category's summary") { screen.uiState.value.totalCount == 1 }

        val sheet = JobHarness.viewModel(IncomeExpenseRecordDetailViewModel::class.java)
        val deleted = sheet.seen(sheet.events)
        sheet.onRecordClick(records(tips.id).single().s("id")!!)
        sheet.onDeleteClick()
        sheet.onConfirmDelete()
        JobHarness.waitFor("the deletion") { deleted.isNotEmpty() }
        assertTrue(records(tips.id).single().b("deleted"))
        JobHarness.waitFor("the category's summary") { screen.uiState.value.totalCount == 0 }
    }

    @Test
    fun aCategorysRecordsAreSearchedAndFilteredByDate() {
        signIn()
        val rent = newCategory("rent", INCOME)
        for ((amount, note) in listOf("1500" to "march", "800" to "april")) submit(rent, amount, note).let { form ->
            JobHarness.waitFor("the record saved") { form.uiState.value.successSheetState.requestLoadingState == LoadStatus.Success }
        }
        val screen = screen(rent)
        val list = screen.shown(screen.recordsFlow)
        JobHarness.waitFor("both records") { list().size == 2 && screen.uiState.value.totalCount == 2 }
        screen.onSearch("apr")
        JobHarness.waitFor("the search") { list().map { it.description } == listOf("april") }
        screen.onSearch("")
        screen.onFilterChanged(RecordFilter(fromDate = "2100-01-01"))
        JobHarness.waitFor("the date filter") { list().isEmpty() && screen.uiState.value.totalCount == 0 }
    }

    private fun uid() = JobHarness.srv.store.c("users").items.values.single { it.s("phone") == normPhone(phone) }.s("id")
}
