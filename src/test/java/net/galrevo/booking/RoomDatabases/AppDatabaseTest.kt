package net.galrevo.booking.RoomDatabases

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeVersion
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.entities.ReminderItem
import net.galrevo.booking.entities.bill.BillEntity
import org.bson.types.ObjectId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.BankSmsEntity
import unnamed.BankSmsType
import unnamed.BookDto
import unnamed.ChequeEntity

/** The app's Room database: a write then a read per DAO, and the rules its views hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val bookId = ObjectId()

    @After
    fun close() = db.close()

    private fun partner(id: ObjectId, archived: Boolean = false) =
        Partner(id, ObjectId(), false, archived, 0, 0, 0, null, "Ali", bookId, "0912", true, null, null, null)

    private fun bill(partnerId: ObjectId, credit: Long, archived: Boolean = false, id: ObjectId = ObjectId()) =
        BillEntity(id, partnerId, credit, 0, false, archived, false, "bill", null, "2024-01-0${credit.mod(9) + 1}", emptyList())

    private fun long(sql: String, vararg args: Any?): Long? = db.query(sql, args).use {
        assertTrue(it.moveToFirst())
        if (it.isNull(0)) null else it.getLong(0)
    }

    @Test
    fun billsOfAPartnerMakeItsBalanceInPartnersView() = runBlocking {
        val partnerId = ObjectId()
        db.bookDao().insertBooks(listOf(BookDto(bookId, ObjectId(), false, "Shop", 0, 0, 0)))
        db.partnerDao().insertPartners(listOf(partner(partnerId)))
        assertNull(long("SELECT partnerNetBalance FROM PartnersView WHERE partnerId = ?", partnerId.toHexString()))

        db.billDao().insertBills(listOf(bill(partnerId, 300), bill(partnerId, -100)))

        assertEquals(200L, long("SELECT partnerNetBalance FROM PartnersView WHERE partnerId = ?", partnerId.toHexString()))
        assertEquals(2, db.billDao().partnerBillsTotalCount(partnerId.toHexString()))
        // The book sums its partners' net balances: one partner at +200.
        val book = db.bookDao().getBookWithBalance(bookId.toHexString())
        assertEquals(listOf(200L, 200L, 0L), listOf(book.bookBalance, book.positiveBalance, book.negativeBalance))
    }

    @Test
    fun anArchivedPartnerMovesToArchivedPartnersView() = runBlocking {
        val partnerId = ObjectId()
        val billId = ObjectId()
        db.partnerDao().insertPartners(listOf(partner(partnerId)))
        db.billDao().insertBill(bill(partnerId, 500, id = billId))
        assertEquals(0L, long("SELECT count(*) FROM ArchivedPartnersView"))

        // Archiving stores the partner and its bills again with the archive flags set.
        db.partnerDao().insertPartners(listOf(partner(partnerId, archived = true)))
        db.billDao().insertBill(bill(partnerId, 500, archived = true, id = billId))

        assertEquals(500L, long("SELECT archived_partnerNetBalance FROM ArchivedPartnersView WHERE archived_partnerId = ?", partnerId.toHexString()))
        assertNull(long("SELECT partnerNetBalance FROM PartnersView WHERE partnerId = ?", partnerId.toHexString()))
        assertTrue(db.partnerDao().getPartner(partnerId)!!.partnerBookDeleted)
        assertTrue(db.partnerDao().isRegisteredPartner(partnerId).first())
    }

    @Test
    fun aChequeStatusChangeShowsInChequeView() = runBlocking {
        fun cheque(status: ChequeStatus) = ChequeEntity(
            12, ChequeId.of("c1"), ChequeVersion.of("v1"), "123", "4567", null, null,
            "2024-01-01", "2024-02-01", emptyList(), status, false
        )
        db.chequeDao().insertCheques(listOf(cheque(ChequeStatus.PENDING)))
        assertEquals(0L, long("SELECT cheque_status FROM ChequeView WHERE cheque_chequeId = ?", "c1"))

        db.chequeDao().insertCheques(listOf(cheque(ChequeStatus.SPENT)))

        assertEquals(3L, long("SELECT cheque_status FROM ChequeView WHERE cheque_chequeId = ?", "c1"))
    }

    @Test
    fun bankSmsAndRemindersAreWrittenAndReadBack() = runBlocking {
        val sms = BankSmsEntity("s1", "bank", "deposit 1000", 1L, "Melli", 1000, BankSmsType.UNKNOWN, "2024-01-01")
        val dao = db.bankSmsDao()
        dao.insertSmsIgnore(listOf(sms, sms))
        assertEquals(1, dao.getSmsCount())
        assertEquals(listOf("Melli"), dao.getSmsBanksNameFlow().first())

        // A connected SMS takes its type from the sign of the bill it is connected to.
        val partnerId = ObjectId()
        val billId = ObjectId()
        db.billDao().insertBill(bill(partnerId, -40, id = billId))
        dao.updateSmsConnectionAndResolveUnknownSmsType("s1", billId.toHexString(), "BILL", "UNKNOWN", "DEPOSIT", "WITHDRAW")
        assertEquals(billId.toHexString(), dao.getConnectedSms().single().smsConnectingId)
        assertEquals(BankSmsType.WITHDRAW, dao.getSmsWithConnectionById("s1")!!.smsDetails.bankSmsType)

        val reminder = ReminderItem(ObjectId(), ObjectId(), partnerId, "2024-03-01", false, false, false, "call")
        db.reminderDao().insertAll(listOf(reminder))
        assertEquals(1L, long("SELECT count(*) FROM ReminderItem WHERE partnerId = ?", partnerId.toHexString()))
    }
}
