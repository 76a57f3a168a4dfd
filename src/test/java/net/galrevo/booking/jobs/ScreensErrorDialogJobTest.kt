package net.galrevo.booking.jobs

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.DialogShowError
import net.galrevo.booking.ui.view.fragments.more.MoreFragment
import net.galrevo.booking.ui.view.fragments.subscription.FragmentSubscription
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.json

/** The error dialog (DialogShowError) reads from its icon down to its buttons, 16dp inside its card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensErrorDialogJobTest {
    @After fun close() = JobHarness.closeScreens()

    /** The dialog's shown parts are [parts], top to bottom without overlapping, each 16dp inside the card; its buttons say [buttons]. */
    private fun assertReadsDown(dialog: DialogShowError, parts: List<View>, buttons: List<String>) {
        val b = dialog.binding
        JobHarness.waitFor("the dialog drawn") { b.root.isShown && b.root.height > 0 }
        fun box(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val shown = listOf(b.errorIcon, b.errorTitle, b.errorDesc, b.link, b.retryBtn, b.backBtn).filter { it.isShown && it.width > 0 && it.height > 0 }
        assertEquals(parts, shown.sortedBy { box(it).top })
        val card = box(b.root).apply { inset((16 * b.root.resources.displayMetrics.density).toInt(), (16 * b.root.resources.displayMetrics.density).toInt()) }
        shown.zipWithNext { up, down -> assertTrue("${up.javaClass.simpleName} overlaps what is under it", box(up).bottom <= box(down).top) }
        for (v in shown) assertTrue("${(v as? TextView)?.text ?: "the icon"} is less than 16dp inside the card", card.contains(box(v)))
        assertEquals(buttons, shown.filterIsInstance<MaterialButton>().map { it.text.toString() })
    }

    /**
     * A user picks a 3-year plan that passes the server's 730-day cap and presses buy: the subscription limit's dialog reads title,
     * message, then its one button, and the button closes it. The two-button form (no screen shows it now: BottomSheetSubscription's
     * Myket prompt), shown with that prompt's words, reads icon, title, message, then both buttons.
     */
    @Test
    fun theErrorDialogReadsFromItsIconDownToItsButtons() {
        val plan = json("id" to "plan-1095", "index" to 2, "isHidden" to false, "name" to "سه ساله", "price" to 19900000, "durationDays" to 1095,
            "isFeatured" to false, "description" to null, "priceBeforeDiscount" to 35640000, "image" to null, "status" to true, "divide" to 36.0)
        JobHarness.srv.plans += plan
        try {
            JobHarness.signIn()
            SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
            val main = JobHarness.activity(MainActivity::class.java)
            val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            val shown = { host.childFragmentManager.primaryNavigationFragment }
            shadowOf(main).clickMenuItem(R.id.more_and_profile_menu_item)
            JobHarness.waitFor("the more screen") { (shown() as? MoreFragment)?.isResumed == true }
            fun rows(): List<SemanticsNode> {
                val root = ((shown()!!.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
                fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
                return all(root).filter { SemanticsProperties.Text in it.config }
            }
            JobHarness.waitFor("the subscription row") { rows().any { it.config[SemanticsProperties.Text].joinToString("") == "اشتراک" } }
            rows().single { it.config[SemanticsProperties.Text].joinToString("") == "اشتراک" }.config[SemanticsActions.OnClick].action!!.invoke()
            JobHarness.waitFor("the plans page") { (shown() as? FragmentSubscription)?.isResumed == true }
            val page = shown() as FragmentSubscription

            val list = page.requireView().findViewById<RecyclerView>(R.id.rv_plans)
            fun row() = list.findViewHolderForAdapterPosition(0)?.itemView
            JobHarness.waitFor("the 3-year plan's row") {
                row()!!.let { it.isShown && it.width > 0 && it.findViewById<TextView>(R.id.tv_plan_name).text == "36 ماهه" }
            }
            row()!!.performClick()
            val buy = page.requireView().findViewById<TextView>(R.id.btn_purchase)
            assertTrue(buy.isShown && buy.width > 0)
            assertEquals("فعالسازی اشتراک 36 ماهه", buy.text.toString())
            buy.performClick()
            fun dialog() = page.childFragmentManager.fragments.filterIsInstance<DialogShowError>().singleOrNull()
            JobHarness.waitFor("the subscription limit's dialog") { dialog()?.isResumed == true }
            val limit = dialog()!!.binding
            assertEquals("محدودیت اشتراک", limit.errorTitle.text.toString())
            assertTrue(limit.errorDesc.text.contains("از سقف مجاز 730 روز عبور خواهید کرد"))
            assertReadsDown(dialog()!!, listOf(limit.errorTitle, limit.errorDesc, limit.retryBtn), listOf("متوجه شدم"))
            limit.retryBtn.performClick()
            JobHarness.waitFor("the limit's dialog closed") { dialog() == null }

            val prompt = DialogShowError(R.drawable.ic_support_agent___primary, "در خرید اشتراک مشکل داشتید؟",
                "در تنظیمات مایکت مجوز نمایش پنجره\u200cهای بازشو را فعال کنید", true, "برو به تنظیمات مایکت", "منصرف شدم")
            prompt.show(page.childFragmentManager, null)
            JobHarness.waitFor("the two-button dialog") { prompt.isResumed }
            val b = prompt.binding
            assertReadsDown(prompt, listOf(b.errorIcon, b.errorTitle, b.errorDesc, b.retryBtn, b.backBtn), listOf("برو به تنظیمات مایکت", "منصرف شدم"))
            b.backBtn.performClick()
            JobHarness.waitFor("the two-button dialog closed") { dialog() == null }
        } finally {
            JobHarness.srv.plans -= plan
        }
    }
}
