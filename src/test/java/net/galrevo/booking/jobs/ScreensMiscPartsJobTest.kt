package net.galrevo.booking.jobs

import android.widget.TextView
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.customView.v4components.ListItemAttachment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Part 5's pieces that layouts name, inflated inside MainActivity as the app's screens inflate them. */
@RunWith(RobolectricTestRunner::class)
class ScreensMiscPartsJobTest {
    /** The order-item dialog's layout names ListItemAttachment; with no file its row offers "افزودن". */
    @Test
    fun theOrderItemLayoutInflatesItsAttachmentRow() {
        JobHarness.signIn()
        val main = JobHarness.activity(MainActivity::class.java)
        val root = main.layoutInflater.inflate(R.layout.dialog_edit_order_item, null)
        val row = root.findViewById<ListItemAttachment>(R.id.add_invoice_fragment_add_invoice_fragment_view_11)
        row.attachmentThumbnail = null
        assertEquals("افزودن", row.findViewById<TextView>(R.id.tv_action).text.toString())
    }
}
