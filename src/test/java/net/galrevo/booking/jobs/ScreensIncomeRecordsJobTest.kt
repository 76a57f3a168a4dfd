package net.galrevo.booking.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType.INCOME
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseFragment
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.create.viewmodel.CreateIncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.SingleIncomeExpenseCategoryFragment
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.b
import stubserver.s
import unnamed.CategoryEntry
import unnamed.CreateIncomeExpenseIntent.AmountChanged
import unnamed.CreateIncomeExpenseIntent.DescriptionChanged
import unnamed.CreateIncomeExpenseIntent.Init
import unnamed.CreateIncomeExpenseIntent.Submit
import unnamed.IncomeExpenseIntent.CreateCategoryIntent
import unnamed.IncomeExpenseNavArgs
import unnamed.LoadStatus
import unnamed.ViewEffect

/** J18's records on the category screen: a record's row opens its detail sheet, whose delete reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScreensIncomeRecordsJobTest {
    private lateinit var main: MainActivity
    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes on [activity]'s window and on the shown dialogs (Compose sheets). */
    private fun nodes(activity: Activity): List<SemanticsNode> =
        (roots(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) })
            .flatMap { r ->
                fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
                all(r.semanticsOwner.unmergedRootSemanticsNode)
            }

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null
    private fun SemanticsNode.has(t: (String) -> Boolean): Boolean = text()?.let(t) == true || children.any { it.has(t) }
    private fun texts() = nodes(main).mapNotNull { it.text() }
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** The Compose roots of [main]'s window and of the shown dialogs. */
    private fun allRoots() = roots(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) }

    /**
     * Waits for [done] while running the screens' pending layout: Robolectric draws no frame, and a
     * ComposeView lays out a changed tree only when drawn, so a LazyColumn's rows (composed while
     * measuring) would never come.
     */
    private fun waitShown(what: String, done: () -> Boolean) =
        JobHarness.waitFor(what) { allRoots().forEach { it.measureAndLayoutForTest() }; done() }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Signs in on a limited plan, with an active book and an income category made through the app. */
    private fun category(name: String): CategoryEntry {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        JobHarness.viewModel(GalrevoViewModel::class.java).updateSubscription()
        JobHarness.waitFor("the plan") { JobHarness.settings().contains("isLimited") }
        val categories = JobHarness.viewModel(IncomeExpenseViewModel::class.java)
        val effects = categories.seen(categories.uiEffect)
        categories.processIntent(CreateCategoryIntent(name, INCOME, "other"))
        JobHarness.waitFor("the category") { effects.isNotEmpty() }
        return (effects.single() as ViewEffect.CategoryCreatedEffect).category
    }

    /** A record of [amount] toman in [cat] with [note], made through the create form's view model. */
    private fun record(cat: CategoryEntry, amount: String, note: String) {
        val form = JobHarness.viewModel(CreateIncomeExpenseViewModel::class.java)
        form.reduce(Init(cat.type, cat.id))
        JobHarness.waitFor("the category on the form") { form.uiState.value.selectedCategory != null }
        form.reduce(AmountChanged(amount))
        form.reduce(DescriptionChanged(note))
        form.reduce(Submit(emptyList()))
        JobHarness.waitFor("the record saved") { form.uiState.value.successSheetState.requestLoadingState == LoadStatus.Success }
    }

    /** The category screen, opened from the income/expense tab by the action its category row takes. */
    private fun categoryScreen(cat: CategoryEntry) {
        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.incomeExpenseFragment
        JobHarness.waitFor("the income/expense tab") { (shown() as? IncomeExpenseFragment)?.isResumed == true }
        val args = IncomeExpenseNavArgs(cat.type.name, cat.id, categoryName = cat.name, categoryIcon = cat.icon)
        host.navController.navigate(R.id.action_incomeExpenseFragment_to_singleIncomeExpenseCategoryFragment,
            bundleOf("incomeExpenseNavArgs" to Gson().toJson(args), "categoryName" to cat.name))
        JobHarness.waitFor("the category screen") { (shown() as? SingleIncomeExpenseCategoryFragment)?.isResumed == true }
    }

    /** A record made through the app is listed on its category screen, opens in the detail sheet and is deleted from it. */
    @Test
    fun aRecordListedOnItsCategoryScreenOpensInTheSheetAndIsDeletedThroughIt() = try { listedOpenedDeleted() } finally { JobHarness.closeScreens() }

    private fun listedOpenedDeleted() {
        val suffix = (1000..9999).random()
        val rent = category("rent$suffix")
        record(rent, "2,500", "deposit $suffix")
        categoryScreen(rent)
        waitShown("the record's row") { texts().contains("deposit $suffix") }

        click(nodes(main).last { SemanticsActions.OnClick in it.config && it.has { t -> t == "deposit $suffix" } })
        waitShown("the detail sheet") { texts().contains("جزئیات درآمد") && texts().contains("تومان گرفتم") }
        assertTrue(texts().contains("2,500") && texts().contains("rent$suffix"))

        // The sheet's header row: close, then delete (icons), then its title.
        val header = nodes(main).single { n -> n.children.any { it.text() == "جزئیات درآمد" } }
        click(header.children.filter { SemanticsActions.OnClick in it.config }[1])
        JobHarness.waitFor("the delete question") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.tv_approve) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_approve).performClick()
        JobHarness.waitFor("the record deleted on the stand-in") {
            JobHarness.srv.store.c("expenseRecords").items.values.single { it.s("description") == "deposit $suffix" }.b("deleted")
        }
        waitShown("the empty category page") { texts().any { it.startsWith("درآمدهای مربوط به") } }
        assertTrue(texts().none { it == "deposit $suffix" })
    }
}
