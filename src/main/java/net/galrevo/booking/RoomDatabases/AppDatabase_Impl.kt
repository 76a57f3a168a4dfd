package net.galrevo.booking.RoomDatabases

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import javax.`annotation`.processing.Generated
import kotlin.Lazy
import kotlin.reflect.KClass
import net.galrevo.booking.feature.bank_sms.`data`.local.dao.BankSmsDao
import net.galrevo.booking.feature.bank_sms.`data`.local.dao.BankSmsDao_Impl
import unnamed.AppDatabaseOpenDelegate
import unnamed.BankAccountDao
import unnamed.BankAccountDao_Impl
import unnamed.BankDao
import unnamed.BankDao_Impl
import unnamed.BillDao
import unnamed.BillDao_Impl
import unnamed.BookDao
import unnamed.BookDao_Impl
import unnamed.ChequeBillDao
import unnamed.ChequeBillDao_Impl
import unnamed.ChequeDao
import unnamed.ChequeDao_Impl
import unnamed.IncomeExpenseDao
import unnamed.IncomeExpenseDao_Impl
import unnamed.InvoiceDao
import unnamed.InvoiceDao_Impl
import unnamed.PartnerDao
import unnamed.PartnerDao_Impl
import unnamed.ProductDao
import unnamed.ProductDao_Impl
import unnamed.ProductItemDao
import unnamed.ProductItemDao_Impl
import unnamed.RoomListWriter

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
    private val _billDao: Lazy<BillDao> = lazy { BillDao_Impl(this) }

    private val _partnerDao: Lazy<PartnerDao> = lazy { PartnerDao_Impl(this) }

    private val _bookDao: Lazy<BookDao> = lazy { BookDao_Impl(this) }

    private val _productDao: Lazy<ProductDao> = lazy { ProductDao_Impl(this) }

    private val _productItemDao: Lazy<ProductItemDao> = lazy { ProductItemDao_Impl(this) }

    private val _invoiceDao: Lazy<InvoiceDao> = lazy { InvoiceDao_Impl(this) }

    private val _bankDao: Lazy<BankDao> = lazy { BankDao_Impl(this) }

    private val _bankAccountDao: Lazy<BankAccountDao> = lazy { BankAccountDao_Impl(this) }

    private val _reminderDao: Lazy<RoomListWriter> = lazy { RoomListWriter(this) }

    private val _chequeDao: Lazy<ChequeDao> = lazy { ChequeDao_Impl(this) }

    private val _chequeBillDao: Lazy<ChequeBillDao> = lazy { ChequeBillDao_Impl(this) }

    private val _incomeExpenseDao: Lazy<IncomeExpenseDao> = lazy { IncomeExpenseDao_Impl(this) }

    private val _bankSmsDao: Lazy<BankSmsDao> = lazy { BankSmsDao_Impl(this) }

    protected override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = AppDatabaseOpenDelegate(this)
        return _openDelegate
    }

    /**
     * Lets the open delegate, which is no subclass of RoomDatabase, start the invalidation
     * tracker on each opened connection.
     */
    public fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        val _tables: MutableSet<String> = mutableSetOf()
        _tables.add("partner")
        _tables.add("bill")
        _viewTables.put("partnersview", _tables)
        val _tables_1: MutableSet<String> = mutableSetOf()
        _tables_1.add("partner")
        _tables_1.add("bill")
        _viewTables.put("archivedpartnersview", _tables_1)
        val _tables_2: MutableSet<String> = mutableSetOf()
        _tables_2.add("cheque_bill")
        _tables_2.add("bill")
        _tables_2.add("banktransaction")
        _tables_2.add("bankaccount")
        _tables_2.add("cheque")
        _tables_2.add("partner")
        _tables_2.add("book")
        _viewTables.put("chequeview", _tables_2)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Bill", "Partner", "Book", "Product", "ProductRecord", "BankAccount", "BankTransaction", "ReminderItem", "SmsItem", "Invoice", "cheque", "cheque_bill", "income_expense_record", "income_expense_category")
    }

    public override fun clearAllTables() {
        super.performClear(false, "Bill", "Partner", "Book", "Product", "ProductRecord", "BankAccount", "BankTransaction", "ReminderItem", "SmsItem", "Invoice", "cheque", "cheque_bill", "income_expense_record", "income_expense_category")
    }

    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(BankSmsDao::class, BankSmsDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    public override fun billDao(): BillDao = _billDao.value

    public override fun partnerDao(): PartnerDao = _partnerDao.value

    public override fun bookDao(): BookDao = _bookDao.value

    public override fun productDao(): ProductDao = _productDao.value

    public override fun productItemDao(): ProductItemDao = _productItemDao.value

    public override fun invoiceDao(): InvoiceDao = _invoiceDao.value

    public override fun bankDao(): BankDao = _bankDao.value

    public override fun bankAccountDao(): BankAccountDao = _bankAccountDao.value

    public override fun reminderDao(): RoomListWriter = _reminderDao.value

    public override fun chequeDao(): ChequeDao = _chequeDao.value

    public override fun chequeBillDao(): ChequeBillDao = _chequeBillDao.value

    public override fun incomeExpenseDao(): IncomeExpenseDao = _incomeExpenseDao.value

    public override fun bankSmsDao(): BankSmsDao = _bankSmsDao.value
}
