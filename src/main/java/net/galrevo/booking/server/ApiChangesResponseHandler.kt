package net.galrevo.booking.server

import androidx.room.withTransaction
import net.galrevo.booking.RoomDatabases.AppDatabase
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.ApiChangesResponseDto
import unnamed.ChequeCategory
import unnamed.ChequeBillEntity
import unnamed.ExpenseRecordMapper
import unnamed.IncomeExpenseMappers
import unnamed.toBillEntity
import unnamed.toChequeBillModel
import unnamed.toChequeDomain
import unnamed.toChequeEntity
import unnamed.toRecordEntity

/**
 * Applies the `changes` that a write returns to Room (joined here from the two files of
 * ApiChangesResponseHandler under the name its callers use).
 */
class ApiChangesApplier(
    private val database: AppDatabase,
    private val syncManager: SyncManager,
    private val dataSource: IncomeExpenseMappers,
    dependency: ExpenseRecordMapper?
) {
    // without changes a full sync is run instead
    suspend fun applyChanges(changes: ApiChangesResponseDto?) : Boolean {
        return changes?.let {
            // All changes go through one Room transaction, so a failure leaves none of them
            // applied.
            database.withTransaction {
                applyChangesTransaction(it)
            }
            // The result is true after applying changes. Otherwise it is whatever the full sync
            // reports.
            true
        } ?: syncManager.performSyncAndWaitForResult()
    }

    /**
     * Applies each change group from the server response in the order written here. A group that
     * is null or empty is skipped, so no insert call is made for it. Cheques are written before
     * cheque bills, and categories before records.
     */
    private suspend fun applyChangesTransaction(changes: ApiChangesResponseDto) {
        if (!changes.bills.isNullOrEmpty()) {
            database.billDao().insertBills(changes.bills.map { it.toBillEntity() })
        }
        if (!changes.partners.isNullOrEmpty()) {
            database.partnerDao().insertPartners(changes.partners)
        }
        
        if (!changes.books.isNullOrEmpty()) {
            database.bookDao().insertBooks(changes.books)
        }
        if (!changes.bankTransactions.isNullOrEmpty()) {
            database.bankDao().insertTransactions(changes.bankTransactions)
        }
        if (!changes.bankAccounts.isNullOrEmpty()) {
            database.bankAccountDao().insertBankAccounts(changes.bankAccounts)
        }
        if (!changes.products.isNullOrEmpty()) {
            database.productDao().insertProducts(changes.products)
        }
        if (!changes.productRecords.isNullOrEmpty()) {
            database.productItemDao().insertProductRecords(changes.productRecords)
        }
        if (!changes.invoices.isNullOrEmpty()) {
            database.invoiceDao().insertInvoices(changes.invoices)
        }
        if (!changes.cheques.isNullOrEmpty()) {
            val cheques = changes.cheques.map { dto ->
                dto.toChequeDomain().toChequeEntity()
            }
            database.chequeDao().insertCheques(cheques)
        }
        if (!changes.chequeBills.isNullOrEmpty()) {
            val chequeBills = changes.chequeBills.map { dto ->
                val model = dto.toChequeBillModel()
                // Only the cheque id, bill id, person id, date and deleted flag carry over from
                // the mapped model.
                ChequeBillEntity(
                    chequeId = model.chequeId,
                    billId = model.billId,
                    personId = model.personId,
                    date = model.date,
                    isDeleted = model.isDeleted
                )
            }
            database.chequeDao().insertChequeBills(chequeBills)
        }
        if (!changes.reminders.isNullOrEmpty()) {
            database.reminderDao().insertAll(changes.reminders)
        }
        
        // Income & Expense Records sync
        if (!changes.incomeExpenseCategories.isNullOrEmpty()) {
            // Type matching ignores case: "income" or "INCOME" gives INCOME, while null or any
            // other text gives EXPENSE. Missing fields fall back to an empty name and icon, false
            // flags, and zero balance and count. A null lastItemCreatedAt stays null.
            val cats = changes.incomeExpenseCategories.map { dto ->
                ChequeCategory(
                    id = IncomeExpenseMappers.parseEntityId(dto.id),
                    version = IncomeExpenseMappers.parseEntityId(dto.version),
                    name = dto.name.orEmpty(),
                    icon = dto.icon.orEmpty(),
                    type = when (dto.type?.lowercase()) {
                        "income" -> IncomeExpenseCategoryType.INCOME
                        else -> IncomeExpenseCategoryType.EXPENSE
                    },
                    isDefault = dto.isDefault ?: false,
                    lastItemCreatedAt = dto.lastItemCreatedAt,
                    balance = dto.balance ?: 0L,
                    recordsCount = dto.recordsCount ?: 0,
                    isArchived = dto.archived ?: false
                )
            }
            database.incomeExpenseDao().insertCategories(cats)
        }
        if (!changes.incomeExpenseRecords.isNullOrEmpty()) {
            val records = changes.incomeExpenseRecords.map { dto ->
                dto.toRecordEntity()
            }
            database.chequeBillDao().insertRecords(records)
        }
    }
}
