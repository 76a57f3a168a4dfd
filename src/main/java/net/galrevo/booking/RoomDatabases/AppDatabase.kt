package net.galrevo.booking.RoomDatabases

import androidx.room.RoomDatabase
import net.galrevo.booking.feature.bank_sms.data.local.dao.BankSmsDao
import unnamed.BankAccountDao
import unnamed.BankDao
import unnamed.BillDao
import unnamed.BookDao
import unnamed.ChequeBillDao
import unnamed.ChequeDao
import unnamed.IncomeExpenseDao
import unnamed.InvoiceDao
import unnamed.PartnerDao
import unnamed.ProductDao
import unnamed.ProductItemDao
import unnamed.RoomListWriter

/**
 * The app's Room database "galrevo_db", schema version 31. Its tables and views are those that
 * unnamed.AppDatabaseOpenDelegate creates; AppDatabase_Impl builds each DAO once, on first use.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun billDao(): BillDao

    abstract fun partnerDao(): PartnerDao

    abstract fun bookDao(): BookDao

    abstract fun productDao(): ProductDao

    abstract fun productItemDao(): ProductItemDao

    abstract fun invoiceDao(): InvoiceDao

    abstract fun bankDao(): BankDao

    abstract fun bankAccountDao(): BankAccountDao

    abstract fun reminderDao(): RoomListWriter

    abstract fun chequeDao(): ChequeDao

    abstract fun chequeBillDao(): ChequeBillDao

    abstract fun incomeExpenseDao(): IncomeExpenseDao

    abstract fun bankSmsDao(): BankSmsDao
}
