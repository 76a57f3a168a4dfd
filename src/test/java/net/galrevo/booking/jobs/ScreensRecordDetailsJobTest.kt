package net.galrevo.booking.jobs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.JobHarness
import net.galrevo.booking.R
import net.galrevo.booking.ui.view.activities.MainActivity
import net.galrevo.booking.ui.view.dialog.BottomSheetRecordDesc
import net.galrevo.booking.ui.view.fragments.record.RecordDetailsFragment
import net.galrevo.booking.utilModule.sharedpreferences.SharedPreferencesSettingFile
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.s

/** J14 record details. */
@RunWith(RobolectricTestRunner::class)
class ScreensRecordDetailsJobTest {
    /**
     * A stored stock entry opens in record details (nothing in the app navigates there, so MainActivity hosts it with the
     * arguments the screen reads): its amount and unit price show; a description typed in its sheet shows the save button,
     * and saving sends it to the server and stores it in Room.
     */
    @Test
    fun recordDetailsShowsAStoredRecordAndSavesAnEditedDescription() {
        JobHarness.signIn()
        SharedPreferencesSettingFile.setActiveBookKey(newBook("shop").bookId.toHexString())
        val productId = penWithAnEntry()
        val recordId = ObjectId(BillsSetup.rows("SELECT id FROM ProductRecord WHERE productId = ?", productId).single()[0]!!)
        fun record() = runBlocking(Dispatchers.IO) { JobHarness.db.invoiceDao().getProductRecord(recordId).first()!! }
        val product = runBlocking(Dispatchers.IO) { JobHarness.db.productDao().getProduct(productId)!! }

        val main = JobHarness.activity(MainActivity::class.java)
        val screen = RecordDetailsFragment().apply {
            arguments = bundleOf(RecordDetailsFragment.PRODUCT_KEY to Gson().toJson(product), RecordDetailsFragment.PRODUCT_RECORD_KEY to Gson().toJson(record()))
        }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertNotNull(screen.viewModel.productRepository)
        JobHarness.waitFor("the record's values") { screen.binding.listItemProductRecordUnitPrice.hintText == "2,000 تومان" }
        assertEquals("10 عدد", screen.binding.listItemProductRecordAmount.hintText)

        screen.binding.listItemProductRecordDesc.onListItemClick!!.invoke(true)
        fun sheet(): Fragment? = screen.childFragmentManager.fragments.firstOrNull { it is BottomSheetRecordDesc && it.isResumed }
        JobHarness.waitFor("the description sheet") { sheet() != null }
        sheet()!!.requireView().findViewById<TextInputEditText>(R.id.tie_edit_record_desc).setText("ten pens")
        (sheet() as BottomSheetRecordDesc).binding.header.let { it as net.galrevo.booking.ui.view.customView.v4components.BottomSheetHeader }.binding.confirmButton.performClick()
        assertEquals("ten pens", screen.binding.listItemProductRecordDesc.hintText)
        assertEquals(android.view.View.VISIBLE, screen.binding.btnSaveProductRecordDetails.visibility)

        screen.binding.btnSaveProductRecordDetails.performClick()
        JobHarness.waitFor("the saved record") { record().desc == "ten pens" }
        assertEquals("ten pens", JobHarness.srv.store.c("productRecords")[recordId.toHexString()]!!.s("desc"))
        JobHarness.closeScreens()
    }
}
