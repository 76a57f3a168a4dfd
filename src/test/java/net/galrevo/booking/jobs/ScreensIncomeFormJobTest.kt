package net.galrevo.booking.jobs

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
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
import net.galrevo.booking.feature.income_expense.records.presentation.single_category.viewmodel.SingleIncomeExpenseCategoryViewModel
import net.galrevo.booking.ui.create_bill_invoice.activity.BillInvoiceActivity
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.viewModel.GalrevoViewModel
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.s
import unnamed.CategoryEntry
import unnamed.CreateIncomeExpenseIntent.AmountChanged
import unnamed.CreateIncomeExpenseIntent.Init
import unnamed.CreateIncomeExpenseIntent.Submit
import unnamed.LoadStatus
import unnamed.IncomeExpenseIntent.CreateCategoryIntent
import unnamed.IncomeExpenseNavArgs
import unnamed.ViewEffect

/** J18's create form (BillInvoiceActivity's create_income_expense route) and record sheet, from the category screen. */
@RunWith(RobolectricTestRunner::class)
class ScreensIncomeFormJobTest {
    private lateinit var main: MainActivity
    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    /** The Compose roots in [v]'s tree. */
    private fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The nodes on [activity]'s window and on the shown dialogs (Compose sheets), with their root. */
    private fun nodes(activity: Activity): List<Pair<ViewRootForTest, SemanticsNode>> =
        (roots(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) })
            .flatMap { r ->
                fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
                all(r.semanticsOwner.unmergedRootSemanticsNode).map { r to it }
            }

    private fun SemanticsNode.text() = if (SemanticsProperties.Text in config) config[SemanticsProperties.Text].joinToString("") else null
    private fun SemanticsNode.has(t: String): Boolean = text() == t || children.any { it.has(t) }
    private fun texts(activity: Activity) = nodes(activity).mapNotNull { it.second.text() }

    /** Clicks the clickable node that shows [t]. */
    private fun click(activity: Activity, t: String) {
        try { JobHarness.waitFor("\"$t\"") { nodes(activity).any { (_, n) -> SemanticsActions.OnClick in n.config && n.has(t) } } } catch (e: IllegalStateException) { println("DEBUG " + texts(activity) + " clickable " + nodes(activity).count { SemanticsActions.OnClick in it.second.config }); throw e }
        nodes(activity).last { (_, n) -> SemanticsActions.OnClick in n.config && n.has(t) }.second.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** A finger's tap on the node showing [t] (the calculator's keys take gestures, not clicks). */
    private fun tap(activity: Activity, t: String, at: (androidx.compose.ui.geometry.Rect) -> androidx.compose.ui.geometry.Offset = { it.center }) {
        try { JobHarness.waitFor("the key $t") { nodes(activity).any { it.second.text() == t } } } catch (e: IllegalStateException) { println("DEBUG " + texts(activity)); throw e }
        val (root, node) = nodes(activity).last { it.second.text() == t }
        val c = at(node.boundsInRoot)
        val at = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, c.x, c.y, 0))
        idle()
        root.view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, c.x, c.y, 0))
        idle()
    }

    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)) }

    /** Runs [activity]'s pending Compose layout: Robolectric draws no frame, and a list's rows are composed while measuring. */
    private fun laidOut(activity: Activity) = roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }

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

    /** A record of [amount] toman in [cat], made through the form's view model. */
    private fun record(cat: CategoryEntry, amount: String) {
        val form = JobHarness.viewModel(CreateIncomeExpenseViewModel::class.java)
        form.reduce(Init(cat.type, cat.id))
        JobHarness.waitFor("the category on the form") { form.uiState.value.selectedCategory != null }
        form.reduce(AmountChanged(amount))
        form.reduce(Submit(emptyList()))
        JobHarness.waitFor("the record saved") { form.uiState.value.successSheetState.requestLoadingState == LoadStatus.Success }
    }

    /** The category screen, opened from the income/expense tab as its category row opens it. */
    private fun categoryScreen(cat: CategoryEntry): SingleIncomeExpenseCategoryFragment {
        main = JobHarness.activity(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.incomeExpenseFragment
        JobHarness.waitFor("the income/expense tab") { (shown() as? IncomeExpenseFragment)?.isResumed == true }
        val args = IncomeExpenseNavArgs(cat.type.name, cat.id, categoryName = cat.name, categoryIcon = cat.icon)
        host.navController.navigate(R.id.action_incomeExpenseFragment_to_singleIncomeExpenseCategoryFragment,
            bundleOf("incomeExpenseNavArgs" to Gson().toJson(args), "categoryName" to cat.name))
        JobHarness.waitFor("the category screen") { (shown() as? SingleIncomeExpenseCategoryFragment)?.isResumed == true }
        return shown() as SingleIncomeExpenseCategoryFragment
    }

    /** The activity the category screen started (BillInvoiceActivity with its incomeExpenseNavArgs), run. */
    private fun started(): BillInvoiceActivity {
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BillInvoiceActivity::class.java.name, intent.component!!.className)
        val form = JobHarness.activity(BillInvoiceActivity::class.java, intent)
        idle()
        return form
    }

    /** The category screen's add button opens the form; the amount typed on its keyboard and a note are saved. */
    @Test
    fun aRecordMadeThroughTheFormShowsOnTheCategoryScreen() = try { madeThroughTheForm() } finally { JobHarness.closeScreens() }

    private fun madeThroughTheForm() {
        val suffix = (1000..9999).random()
        val rent = category("rent$suffix")
        record(rent, "1,000")
        val screen = categoryScreen(rent)
        JobHarness.waitFor("the first record's row") { laidOut(main); texts(main).any { it.startsWith("1,000 تومان درآمد") } }
        click(main, "ثبت درآمد")
        val form = started()
        JobHarness.waitFor("the category on the form") { texts(form).contains("rent$suffix") }
        // The form's opening (its slide-in and first loads) settles before the keys are pressed.
        repeat(50) { idle(); Thread.sleep(20) }
        // A first touch on the calculator sheet's window, away from its keys: in this harness the sheet's
        // first touch is not taken as a key press.
        tap(form, "7", at = { b -> androidx.compose.ui.geometry.Offset(b.center.x, b.top - 3f) })
        for (key in listOf("1", "5", "0", "0")) tap(form, key)
        JobHarness.waitFor("the note field") { nodes(form).any { (_, n) -> SemanticsActions.SetText in n.config } }
        nodes(form).first { (_, n) -> SemanticsActions.SetText in n.config }.second.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("april rent $suffix"))
        idle()
        click(form, "ثبت")
        JobHarness.waitFor("the saved record") {
            JobHarness.srv.store.c("expenseRecords").items.values.any { it.s("description") == "april rent $suffix" }
        }
        val rec = JobHarness.srv.store.c("expenseRecords").items.values.single { it.s("description") == "april rent $suffix" }
        assertEquals(rent.id, rec.s("categoryId"))
        assertEquals("15000", rec.s("credit"))

        val vm = ViewModelProvider(screen)[SingleIncomeExpenseCategoryViewModel::class.java]
        JobHarness.waitFor("the summary") { vm.uiState.value.totalCount == 2 }
        JobHarness.waitFor("the new record's row") { laidOut(main); texts(main).contains("april rent $suffix") }
        JobHarness.waitFor("the total") { texts(main).any { "جمع کل : 2 تراکنش" in it } }
    }
}
