package net.galrevo.booking.RoomDatabases

import android.app.Application
import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.galrevo.booking.entities.AccountType
import net.galrevo.booking.entities.Book
import net.galrevo.booking.cheque.domain.model.ChequeId
import net.galrevo.booking.cheque.domain.model.ChequeStatus
import net.galrevo.booking.cheque.domain.model.ChequeVersion
import net.galrevo.booking.entities.Partner
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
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
import unnamed.BankAccount
import unnamed.BankSmsEntity
import unnamed.BalanceWidgetSummary
import unnamed.BankSmsType
import unnamed.BankTransaction2
import unnamed.BookBalanceRepository
import unnamed.BookDto
import unnamed.BookTripleBalance
import unnamed.ChequeBillEntity
import unnamed.ChequeCategory
import unnamed.ChequeEntity
import unnamed.Invoice3
import unnamed.IncomeExpenseRecordEntity
import unnamed.IncomeExpenseRecordSummary
import unnamed.ProductDto
import unnamed.ProductRecordDto
import unnamed.SummaryType
import unnamed.TransactionType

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
    fun aReopenedGalrevoDbPassesTheSchemaCheck() = runBlocking {
        // Without its identity row, a reopened file is checked table by table and view by view
        // against what the open delegate expects.
        fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "galrevo_db").build()
        val first = open()
        first.bookDao().insertBooks(listOf(BookDto(bookId, ObjectId(), false, "Shop", 0, 0, 0)))
        first.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        first.close()
        val second = open()
        assertEquals("Shop", second.bookDao().getBookWithBalance(bookId.toHexString())?.name)
        assertEquals(31, second.openHelper.readableDatabase.version)
        second.close()
    }

    @Test
    fun billsOfAPartnerMakeItsBalanceInPartnersView() = runBlocking {
        val partnerId = ObjectId()
        db.bookDao().insertBooks(listOf(BookDto(bookId, ObjectId(), false, "Shop", 0, 0, 0)))
        db.partnerDao().insertPartners(listOf(partner(partnerId)))
        assertNull(long("SELECT partnerNetBalance FROM PartnersView WHERE partnerId = ?", partnerId.toHexString()))

        db.billDao().insertBills(listOf(bill(partnerId, 300)))
        db.billDao().insertAll(listOf(bill(partnerId, -100))) // as a bill sync writes them

        assertEquals(200L, long("SELECT partnerNetBalance FROM PartnersView WHERE partnerId = ?", partnerId.toHexString()))
        assertEquals(2, db.billDao().partnerBillsTotalCount(partnerId.toHexString()))
        // The book sums its partners' net balances: one partner at +200.
        val book = db.bookDao().getBookWithBalance(bookId.toHexString())!!
        assertEquals(listOf(200L, 200L, 0L), listOf(book.bookBalance, book.positiveBalance, book.negativeBalance))
        assertEquals("Shop", db.bookDao().getBookNameAsync(bookId.toHexString()))

        // The partner is settled at the newest but one bill whose running balance comes back to 0.
        val pid = partnerId.toHexString()
        assertNull(db.billDao().getSettledBill(pid))
        val settling = bill(partnerId, -300) // created 2024-01-07, between the 300 and the -100
        db.billDao().insertBill(settling)
        assertEquals(settling.billId, db.billDao().getSettledBill(pid)!!.billId)
        assertEquals(-100L, db.billDao().getPartnerBalance(pid))
        assertEquals(0L, db.billDao().getPartnerBillsBalance(pid, "2024-01-07"))
    }

    @Test
    fun aBooksDateSpanBalanceNetsEachPartnerFirst() = runBlocking {
        val local = BookBalanceRepository(db.bookDao())
        val (p1, p2, p3) = listOf(ObjectId(), ObjectId(), ObjectId())
        db.partnerDao().insertPartners(listOf(partner(p1), partner(p2), partner(p3, archived = true)))
        // Created 2024-01-04, -09, -05 and -03; the archived book's partner's 70 on -08 (its book archived, as BookDao.setBillsBookDeleted marks it).
        db.billDao().insertBills(listOf(bill(p1, 300), bill(p1, -100), bill(p2, -50), bill(p2, 20), bill(p3, 70).copy(billBookDeleted = true)))
        val id = bookId.toHexString()
        fun triple(b: BookTripleBalance) = listOf(b.bookBalance, b.bookPositiveBalance, b.bookNegativeBalance)

        // "0" is the whole span. The book nets p1 to +200 and p2 to -30; the bills list sums each bill.
        assertEquals(listOf(170L, 200L, -30L), triple(local.getBookBalanceWithDateSpan(id, "0", false).first()))
        assertEquals(listOf(170L, 320L, -150L), triple(
            local.getBillsAndProductsWithDateSpan(id, "0", null, false, SummaryType.BALANCE).first()))
        // After the 3rd and before the 9th only the 300 and the -50 count.
        assertEquals(listOf(250L, 300L, -50L), triple(
            local.getBookBalanceWithDateSpan(id, "2024-01-03T12", "2024-01-09", false, SummaryType.BALANCE).first()))
        assertEquals(listOf(70L, 70L, 0L), triple(local.getBookBalanceWithDateSpan(id, "0", true).first()))
    }

    @Test
    fun aServerBookIsStoredAndItsDeletionMarksItsPartnersAndBills() = runBlocking {
        val local = BookBalanceRepository(db.bookDao())
        val partnerId = ObjectId()
        local.runInTransaction(Book(bookId, ObjectId(), ObjectId(), name = "Shop"))
        db.partnerDao().insertPartners(listOf(partner(partnerId)))
        db.billDao().insertBills(listOf(bill(partnerId, 5)))
        assertEquals("Shop", local.getABookFlow(bookId.toHexString(), false).first()?.name)
        assertEquals(bookId.toHexString(), local.getFirstBookId())

        local.runInTransaction(Book(bookId, ObjectId(), ObjectId(), deleted = true, name = "Shop"))
        assertNull(local.getABookFlow(bookId.toHexString(), false).first())
        assertEquals(1L, long("select partnerBookDeleted from partner where partnerId = ?", partnerId.toHexString()))
        assertEquals(1L, long("select billBookDeleted from bill where partnerId = ?", partnerId.toHexString()))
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
    fun billListsReadABillWithItsInvoiceAccountAndPartner() = runBlocking {
        val partnerId = ObjectId()
        val bankId = ObjectId()
        val sale = bill(partnerId, 900)
        db.partnerDao().insertPartners(listOf(partner(partnerId)))
        db.billDao().insertBills(listOf(sale, bill(partnerId, -50)))
        db.invoiceDao().insertInvoices(listOf(Invoice3(sale.billId, ObjectId(), 7, false, 0, null, 0, null)))
        db.bankAccountDao().insertBankAccounts(listOf(BankAccount(bankId, ObjectId(), "Melli", AccountType.BANK, null, false, null)))
        db.bankDao().insertTransactions(listOf(BankTransaction2(
            ObjectId(), ObjectId(), false, false, "2024-01-01", null, null, TransactionType.CARD_TO_CARD, bankId, 900, null, sale.billId, ObjectId()
        )))

        val item = db.billDao().getBillWithBankName(sale.billId.toHexString())!!
        assertEquals(listOf<Any?>(7L, "Melli", TransactionType.CARD_TO_CARD, null), listOf(item.invoice?.number, item.bankAccount?.name, item.transactionType, item.cheque))

        // A bill-list query over a book: only the matching bills, each with its partner.
        val query = SimpleSQLiteQuery(
            "SELECT bill.*, partner.partnerId AS partner_partnerId, partner.v AS partner_v, partner.bookId AS partner_bookId, partner.name AS partner_name FROM bill JOIN partner ON partner.partnerId = bill.partnerId WHERE partner.bookId = ? AND bill.credit > ?",
            arrayOf<Any>(bookId.toHexString(), 0)
        )
        val rows = db.billDao().getBillPartnerPairPaged(query)
        assertEquals(listOf(sale.billId to "Ali"), rows.map { it.bill.billId to it.partner.name })
    }

    @Test
    fun aChequeStatusChangeShowsInChequeView() = runBlocking {
        fun cheque(status: ChequeStatus) = ChequeEntity(
            12, ChequeId.of("c1"), ChequeVersion.of("v1"), "123", "4567", null, null,
            "2024-01-01", "2024-02-01", emptyList(), status, false
        )
        val partnerId = ObjectId()
        val billId = ObjectId()
        db.billDao().insertBill(bill(partnerId, -250, id = billId))
        db.chequeDao().insertCheques(listOf(cheque(ChequeStatus.PENDING)))
        db.chequeDao().insertChequeBills(listOf(ChequeBillEntity("c1", billId.toHexString(), partnerId.toHexString(), "v1", false)))
        assertEquals(0L, long("SELECT cheque_status FROM ChequeView WHERE cheque_chequeId = ?", "c1"))
        // A bill with negative credit makes its partner the cheque's receiver.
        assertEquals(-250L, long("SELECT receiver_bill_credit FROM ChequeView WHERE cheque_chequeId = ?", "c1"))

        fun summary() = db.chequeDao().observeChequeSummary(0, 0, emptyList(), 0, 0, null, null, null, null, null)
        assertEquals(listOf(1, 0), summary().first()!!.let { listOf(it.paidCount, it.spentCount) })

        db.chequeDao().insertCheques(listOf(cheque(ChequeStatus.SPENT)))

        assertEquals(3L, long("SELECT cheque_status FROM ChequeView WHERE cheque_chequeId = ?", "c1"))
        // A spent cheque leaves the paid figures and counts as spent.
        assertEquals(listOf(0, 1), summary().first()!!.let { listOf(it.paidCount, it.spentCount) })
    }

    @Test
    fun bankSmsIncomeExpenseAndRemindersAreWrittenAndReadBack() = runBlocking {
        val sms = BankSmsEntity("s1", "bank", "deposit 1000", 1L, "Melli", 1000, BankSmsType.UNKNOWN, "2024-01-01")
        val dao = db.bankSmsDao()
        dao.insertSmsIgnore(listOf(sms, sms))
        assertEquals(1, dao.getSmsCount())
        assertEquals(listOf("Melli"), dao.getSmsBanksNameFlow().first())
        // The bank filter keeps just the messages of the chosen banks.
        dao.insertSmsIgnore(listOf(sms.copy(smsId = "s2", smsBank = "Saderat")))
        assertEquals(2, dao.getSmsSizeFlow("", "", null, 0, emptyList()).first())
        assertEquals(1, dao.getSmsSizeFlow("", "", null, 1, listOf("Saderat")).first())

        // A connected SMS takes its type from the sign of the bill it is connected to.
        val partnerId = ObjectId()
        val billId = ObjectId()
        db.billDao().insertBill(bill(partnerId, -40, id = billId))
        dao.updateSmsConnectionAndResolveUnknownSmsType("s1", billId.toHexString(), "BILL", "UNKNOWN", "DEPOSIT", "WITHDRAW")
        assertEquals(billId.toHexString(), dao.getConnectedSms().single().smsConnectingId)
        assertEquals(BankSmsType.WITHDRAW, dao.getSmsWithConnectionById("s1")!!.smsDetails.bankSmsType)

        val category = ChequeCategory(ObjectId(), ObjectId(), "Rent", "home", IncomeExpenseCategoryType.EXPENSE, false, null, 0, 0, false)
        db.incomeExpenseDao().insertCategories(listOf(category))
        assertEquals(category, db.incomeExpenseDao().getIncomeExpenseCategoryById(category.id).first())
        val record = IncomeExpenseRecordEntity(ObjectId(), ObjectId(), category.id, -700, null, "March", emptyList(), "2024-03-01", false)
        db.chequeBillDao().insertRecords(listOf(record))
        val detail = db.chequeBillDao().getRecordDetail(record.id.toHexString())!!
        assertEquals(listOf<Any?>("Rent", -700L, null), listOf(detail.categoryName, detail.credit, detail.bankAccountId))
        // The balance widget: expenses count as positive totals, the net keeps the sign.
        val sales = category.copy(id = ObjectId(), name = "Sales", type = IncomeExpenseCategoryType.INCOME)
        db.incomeExpenseDao().insertCategories(listOf(sales))
        db.chequeBillDao().insertRecords(listOf(record.copy(id = ObjectId(), categoryId = sales.id, credit = 1000)))
        assertEquals(BalanceWidgetSummary(1, 1000, 1, 700, 2, 300), db.incomeExpenseDao().getBalanceWidgetSummary(null).first())
        assertEquals(-700L, db.incomeExpenseDao().getBalanceWidgetSummary(2).first().netAmount)
        // A category's record summary counts just that category's records, by absolute amount.
        assertEquals(IncomeExpenseRecordSummary(1, 700), db.chequeBillDao().getRecordSummary(category.id.toHexString(), false, null, null, 0).first())

        val reminder = ReminderItem(ObjectId(), ObjectId(), partnerId, "2024-03-01", false, false, false, "call")
        db.reminderDao().insertAll(listOf(reminder, reminder.copy(id = ObjectId(), deleted = true)))
        // A deleted reminder is not listed.
        assertEquals(listOf(reminder), db.reminderDao().loadAllPartnerRemindersAsync(partnerId))
        // The server's copy of a reminder replaces the stored one.
        db.reminderDao().upsert(listOf(reminder.copy(description = "call back")))
        assertEquals(listOf("call back"), db.reminderDao().loadAllPartnerRemindersAsync(partnerId).map { it.description })
    }

    @Test
    fun bankTransactionsAndProductRecordsFromASyncAreStored() = runBlocking {
        val bankId = ObjectId()
        fun transaction(credit: Long, deleted: Boolean = false, createdAt: String = "2024-01-01") = BankTransaction2(
            ObjectId(), ObjectId(), deleted, false, createdAt, null, null, TransactionType.CARD_TO_CARD,
            bankId, credit, null, null, ObjectId()
        )
        val later = transaction(-400, createdAt = "2024-01-02")
        db.bankDao().insertTransactions(listOf(transaction(1000), later, transaction(50, deleted = true)))
        assertEquals(600L, db.bankAccountDao().calculateBalanceBankTransactions(bankId.toHexString()))
        // Newest first; the running balance before a transaction counts only the earlier ones.
        assertEquals(listOf(-400L, 1000L), db.bankDao().loadTransactionsAsync(bankId.toHexString()).map { it.credit })
        assertEquals(1000L, db.bankAccountDao().calculateRunningBalance(bankId.toHexString(), later.id.toHexString()))
        assertEquals(3L, long("SELECT count(*) FROM BankTransaction WHERE transactionType = ?", "card_to_card"))

        // The account type is stored as its number; a second write of the same id replaces the row.
        val account = BankAccount(bankId, ObjectId(), "Melli", AccountType.CASH, null, false, null)
        db.bankAccountDao().insertBankAccounts(listOf(account, account.copy(deleted = true)))
        assertEquals(2L, long("SELECT bankAccountType FROM BankAccount WHERE bankAccountId = ?", bankId.toHexString()))
        assertEquals(account.copy(deleted = true), db.bankAccountDao().getAccountById(bankId.toHexString()))

        val productId = ObjectId()
        val record = ProductRecordDto(ObjectId(), ObjectId(), amount = "2.5".toBigDecimal(), productId = productId, createdAt = "2024-01-01")
        db.productItemDao().insertProductRecords(listOf(record, record.copy(amount = "3".toBigDecimal())))
        // Amounts are kept in thousandths; the second write replaces the first.
        assertEquals(3000L, long("SELECT amount FROM ProductRecord WHERE productId = ?", productId.toHexString()))
        val stock = SimpleSQLiteQuery("SELECT total(amount) AS stockNumber FROM ProductRecord WHERE deleted = 0 AND productId = ?", arrayOf(productId.toHexString()))
        assertEquals(0, "3".toBigDecimal().compareTo(db.productDao().getProductStockCount(stock)))

        fun product(category: String?, deleted: Boolean = false) =
            ProductDto(ObjectId(), ObjectId(), deleted, "Tea", "kg", null, null, false, category, "2.5".toBigDecimal(), null)
        val tea = product("Drinks")
        db.productDao().insertProducts(listOf(tea, product("Drinks"), product(null), product("Old", deleted = true)))
        assertEquals(0, "2.5".toBigDecimal().compareTo(db.productDao().getProduct(tea.id.toHexString())!!.minOrderAmount))
        // Categories of live products, each once.
        assertEquals(listOf("Drinks"), db.productDao().getProductCategoriesDistinct())
        assertEquals(3, db.productDao().getAllProductsCount())
    }
}
