package net.galrevo.booking.jobs

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screens as drawn in the window (the layouts written for the build), not only what they hold. */
@RunWith(RobolectricTestRunner::class)
class ScreensLayoutJobTest {
    private fun shownTexts(v: View): List<TextView> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> if (v.text.isNullOrEmpty()) emptyList() else listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The home tab's partner row draws its name and balance one apart from the other, inside the list. */
    @Test
    fun theHomeTabsPartnerRowDrawsItsTextsApart() {
        JobHarness.signIn()
        val book = newBook("shop")
        SharedPreferencesSettingFile.setActiveBookKey(book.bookId.toHexString())
        initialBalance(newPartner(book, "Ali"), 7000)

        val main = JobHarness.activity(MainActivity::class.java)
        val rows = main.findViewById<RecyclerView>(R.id.rv_partners_recycler_view)
        JobHarness.waitFor("the partner's row") { rows.childCount == 1 }
        val texts = shownTexts(rows.getChildAt(0))
        assertEquals("Ali", texts.first { it.id == R.id.tv_book_row_partner_full_name }.text.toString())
        val boxes = texts.map { Rect().also { r -> it.getGlobalVisibleRect(r) } }
        for (i in boxes.indices) for (j in i + 1 until boxes.size)
            assertTrue("${texts[i].text} over ${texts[j].text}", !Rect.intersects(boxes[i], boxes[j]))
    }
}
