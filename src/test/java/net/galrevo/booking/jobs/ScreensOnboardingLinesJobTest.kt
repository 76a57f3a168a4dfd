package net.galrevo.booking.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.onboarding.activity.OnboardingActivity
import net.galrevo.booking.ui.onboarding.fragment.ObFabFragment
import net.galrevo.booking.ui.onboarding.fragment.ObInvoiceItemsFragment
import net.galrevo.booking.ui.onboarding.fragment.ObPartnerFragment
import net.galrevo.booking.ui.view.dialog.BottomSheetQuadrupleButtons
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J4: the onboarding invoice step's line form is usable: fields, words, lines with their currency. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreensOnboardingLinesJobTest {
    @After
    fun close() = JobHarness.closeScreens()

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { all(it) }?.toList() ?: emptyList())

    /** The view's shown word: its text, or (an icon button's) its description. */
    private fun word(v: View) = ((v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: v.contentDescription?.toString()).orEmpty()

    private fun assertShown(v: View, word: String) {
        JobHarness.waitFor("'$word' shown") { shadowOf(Looper.getMainLooper()).idle(); v.isShown && v.width > 0 && v.height > 0 }
        assertEquals(word, word(v))
    }

    private fun tap(v: View, word: String) {
        assertShown(v, word)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun twoLinesAreAddedWithTheirCurrencyAndOneDeletedUnderTheStepsWords() {
        BillsSetup.user()
        SharedPreferencesSettingFile.setPhone(JobHarness.app, "+989121234567")
        val act = JobHarness.activity(OnboardingActivity::class.java)
        val host = act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_onboarding) as NavHostFragment
        val fab = shown<ObFabFragment>(host)
        tap(fab.requireView().findViewById(R.id.btn_start_onboarding), act.getString(R.string.new_bill))
        val sheet = fab.childFragmentManager.findFragmentByTag("QuadrupleButtons") as BottomSheetQuadrupleButtons
        tap(sheet.binding.btnRedInvoice, act.getString(R.string.sell_product))
        val partner = shown<ObPartnerFragment>(host)
        partner.requireView().findViewById<EditText>(R.id.tie_customer_name).setText("Sara")
        tap(partner.requireView().findViewById(R.id.fab_next), "بعدی")

        val items = shown<ObInvoiceItemsFragment>(host)
        val b = items.binding
        val form = b.layoutInvoiceItems.layoutAddNewItem
        // each field takes the row's width and says what it takes
        listOf(form.etAmount to "تعداد", form.etProductName to "نام کالا", form.etUnitPrice to "فی فروش", form.unitACTV to "واحد").forEach { (field, hint) ->
            assertShown(field, "")
            assertEquals(form.root.width - form.root.paddingLeft - form.root.paddingRight, field.width)
            assertEquals(hint, field.hint?.toString())
        }
        assertShown(b.fabBack, "بازگشت")
        assertShown(b.fabNext, "بعدی")
        val header = b.layoutHeaderCardInInvoiceOnboarding
        assertTrue("the total's label", all(header.root).any { it is TextView && it !is EditText && it.isShown && it.width > 0 && it.text.toString() == "جمع کل" })

        fun add(name: String, unit: String, amount: String, price: String) {
            form.etProductName.setText(name); form.unitACTV.setText(unit); form.etAmount.setText(amount); form.etUnitPrice.setText(price)
            tap(b.layoutInvoiceItems.btnAddItem, "افزودن")
        }
        val list = b.layoutInvoiceItems.rvInvoiceItems
        fun lines(n: Int): List<List<String>> {
            JobHarness.waitFor("$n lines") { shadowOf(Looper.getMainLooper()).idle(); list.childCount == n && list.getChildAt(n - 1).isShown }
            return list.children.map { row ->
                listOf(R.id.tv_product_name, R.id.tv_product_price, R.id.tv_total_price).map { id ->
                    row.findViewById<TextView>(id).also { assertTrue(it.isShown && it.width > 0) }.text.toString()
                }
            }.toList()
        }
        add("Rice", "kg", "2.5", "1,000")
        add("Tea", "box", "1", "500")
        assertEquals(listOf(listOf("Rice", "فی 1,000 تومان", "2,500 تومان"), listOf("Tea", "فی 500 تومان", "500 تومان")), lines(2))
        assertEquals("3,000", header.tvPriceInput.text.toString())

        tap(list.getChildAt(0).findViewById(R.id.btn_delete), act.getString(R.string.delete))
        assertEquals(listOf(listOf("Tea", "فی 500 تومان", "500 تومان")), lines(1))
        assertEquals("500", header.tvPriceInput.text.toString())
    }
}
