package unnamed

import net.galrevo.booking.entities.bill.BillEntity
import net.galrevo.booking.utilModule.cleanPhotos
import org.bson.types.ObjectId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The labels a bill row shows: purchase, sale or none, and the photos a request sends. */
class BillModelTest {

    private fun bill(type: String, credit: Long, paid: Long) = BillEntity(
        ObjectId(), ObjectId(), credit, paid, false, false, false, type, null, "2025-03-21T08:05:00.000Z", listOf("a.jpg")
    ).toBillModel()

    @Test
    fun labelsFollowTheSignOfTheAmount() {
        assertEquals("خرید", getTransactionTypeLabel(bill("invoice", 1200, 0)))
        assertEquals("فروش", getTransactionTypeLabel(bill("invoice", -1200, 0)))
        assertEquals("", getTransactionTypeLabel(bill("bill", 0, 0)))
    }

    @Test
    fun aPendingInvoiceIsLabelledByItsPaidAmount() {
        val pending = bill("invoice", 0, 500)
        assertTrue(isPendingInvoice(pending))
        assertEquals("خرید", getTransactionTypeLabel(pending))
        assertEquals("فروش", getTransactionTypeLabel(bill("invoice", 0, -500)))
    }

    @Test
    fun blankPhotoNamesAreNotSent() {
        assertEquals(listOf("a.jpg"), listOf("a.jpg", "", null, " ").cleanPhotos())
        assertEquals(emptyList<String>(), (null as List<String>?).cleanPhotos())
    }
}
