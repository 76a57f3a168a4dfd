package net.galrevo.booking.jobs

import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.SupportAndFaqFragment
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType.EXPENSE
import net.galrevo.booking.feature.income_expense.categories.presentation.IncomeExpenseViewModel
import net.galrevo.booking.feature.income_expense.categorySettings.presentation.IncomeExpenseCategorySettingsFragment
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.IncomeExpenseIntent.CreateCategoryIntent
import unnamed.ViewEffect

/** The misc part's screens, opened inside MainActivity the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
class ScreensMiscJobTest {
    private fun openMain(): MainActivity {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        return JobHarness.activity(MainActivity::class.java)
    }

    private fun shown(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /** The texts a Compose screen shows. */
    private fun composeTexts(f: Fragment): List<String> {
        val root = ((f.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all(root).filter { SemanticsProperties.Text in it.config }.map { it.config[SemanticsProperties.Text].joinToString("") }
    }

    /** From the More screen, as its support row does. */
    private inline fun <reified T : Fragment> openFromMore(main: MainActivity, action: Int): T {
        shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
        JobHarness.waitFor("the more screen") { (shown(main) as? MoreFragment)?.isResumed == true }
        NavHostFragment.findNavController(shown(main)!!).navigate(action)
        JobHarness.waitFor("the screen") { (shown(main) as? T)?.isResumed == true }
        return shown(main) as T
    }

    /** J31: the support screen lists its questions; the support button works only once the terms are accepted. */
    @Test
    fun theSupportScreenListsItsQuestionsAndUnlocksSupportOnAcceptance() {
        val main = openMain()
        val screen = openFromMore<SupportAndFaqFragment>(main, R.id.action_moreFragment_to_supportAndFaqFragment)
        val list = screen.binding.rvFaq
        assertEquals(9, list.adapter!!.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.findViewById<TextView>(R.id.tv_faq_question).text.startsWith("نگران پاک شدن اطلاعاتم"))
        screen.binding.cbAcceptSupport.isChecked = true
        assertTrue(screen.binding.btnSupport.isClickable)
        screen.binding.cbAcceptSupport.isChecked = false
        assertFalse(screen.binding.btnSupport.isClickable)
    }

    /** J18: a category made through the app opens in its settings screen with its name and the save button hidden until an edit. */
    @Test
    fun theCategorySettingsScreenShowsTheCategoryMadeThroughTheApp() {
        val main = openMain()
        val categories = JobHarness.viewModel(IncomeExpenseViewModel::class.java)
        val effects = categories.seen(categories.uiEffect)
        categories.processIntent(CreateCategoryIntent("fuel", EXPENSE, "other"))
        JobHarness.waitFor("the category") { effects.isNotEmpty() }
        val fuel = (effects.single() as ViewEffect.CategoryCreatedEffect).category
        // as the single-category screen's settings button opens it
        NavHostFragment.findNavController(shown(main)!!).navigate(R.id.incomeExpenseCategorySettingsFragment,
            bundleOf("categoryId" to fuel.id, "categoryName" to fuel.name, "categoryIcon" to fuel.icon))
        JobHarness.waitFor("the settings screen") { (shown(main) as? IncomeExpenseCategorySettingsFragment)?.isResumed == true }
        val screen = shown(main)!!
        JobHarness.waitFor("the category's name") { "fuel" in composeTexts(screen) }
        assertTrue(composeTexts(screen).contains("نام"))
        assertFalse(composeTexts(screen).contains("ثبت تغییرات"))
    }

    /** J31: the support screen, left for the subscription plans a notification opens and come back to, lists its questions once. */
    @Test
    fun theSupportScreenListsItsQuestionsOnceOnReturn() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val controller = JobHarness.open(MainActivity::class.java)
        val main = controller.get()
        openFromMore<SupportAndFaqFragment>(main, R.id.action_moreFragment_to_supportAndFaqFragment)
        controller.newIntent(android.content.Intent(main, MainActivity::class.java).setAction("ACTION_OPEN_SUBSCRIPTION"))
        JobHarness.waitFor("the subscription plans") { shown(main) !is SupportAndFaqFragment }
        main.onBackPressedDispatcher.onBackPressed()
        JobHarness.waitFor("the support screen again") { (shown(main) as? SupportAndFaqFragment)?.isResumed == true }
        assertEquals(9, (shown(main) as SupportAndFaqFragment).binding.rvFaq.adapter!!.itemCount)
    }
}
