package net.galrevo.booking.server

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import unnamed.AppDatabase
import unnamed.ApiChangesResponseDto
import unnamed.ChequeCategory
import unnamed.ChequeBillEntity
import unnamed.ChequeSummaryRepository
import unnamed.DataSource
import unnamed.IncomeExpenseCategoryDaoImpl
import unnamed.IncomeExpenseMappers
import unnamed.IncomeExpenseRecordDaoImpl
import unnamed.ProductDaoImpl
import unnamed.ProductRecordDaoImpl
import unnamed.SyncManager
import unnamed.toBillEntity
import unnamed.toChequeBillModel
import unnamed.toChequeDomain
import unnamed.toChequeEntity
import unnamed.toRecordEntity

private class ApiChangesResponseHandler(
    private val database: AppDatabase,
    private val syncManager: SyncManager,
    private val dataSource: DataSource,
) {
    
    /**
     * Applies each change group from the server response in the order written here. A group that
     * is null or empty is skipped, so no insert call is made for it. Cheques are written before
     * cheque bills, and categories before records.
     */
    suspend fun applyChanges(changes: ApiChangesResponseDto) {
        if (!changes.bills.isNullOrEmpty()) {
            database.settings.insertBills(changes.bills.map { it.toBillEntity() })
        }
        if (!changes.partners.isNullOrEmpty()) {
            database.bookStore.insertPartners(changes.partners)
        }
        
        if (!changes.books.isNullOrEmpty()) {
            database.bookDao.insertBooks(changes.books)
        }
        if (!changes.bankTransactions.isNullOrEmpty()) {
            database.bankMapper.insertTransactions(changes.bankTransactions)
        }
        if (!changes.bankAccounts.isNullOrEmpty()) {
            database.flowFactory.insertBankAccounts(changes.bankAccounts)
        }
        // These casts throw ClassCastException if the DAO held by the database is a different
        // implementation. The same holds for the cheque, category and record casts below.
        if (!changes.products.isNullOrEmpty()) {
            (database.productDao as ProductDaoImpl).insertProducts(changes.products)
        }
        if (!changes.productRecords.isNullOrEmpty()) {
            (database.productRecordDao as ProductRecordDaoImpl).insertProductRecords(changes.productRecords)
        }
        if (!changes.invoices.isNullOrEmpty()) {
            database.holder.insertInvoices(changes.invoices)
        }
        if (!changes.cheques.isNullOrEmpty()) {
            val cheques = changes.cheques.map { dto ->
                dto.toChequeDomain().toChequeEntity()
            }
            (database.chequeDao as ChequeSummaryRepository).insertCheques(cheques)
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
            (database.chequeDao as ChequeSummaryRepository).insertChequeBills(chequeBills)
        }
        if (!changes.reminders.isNullOrEmpty()) {
            database.listWriter.insertAll(changes.reminders)
        }
        
        // Income & Expense Records sync
        if (!changes.expenseCategories.isNullOrEmpty()) {
            // Type matching ignores case: "income" or "INCOME" gives INCOME, while null or any
            // other text gives EXPENSE. Missing fields fall back to an empty name and icon, false
            // flags, and zero balance and count. A null lastItemCreatedAt stays null.
            val cats = changes.expenseCategories.map { dto ->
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
            (database.incomeExpenseCategoryDao as IncomeExpenseCategoryDaoImpl).insertCategories(cats)
        }
        if (!changes.expenseRecords.isNullOrEmpty()) {
            val records = changes.expenseRecords.map { dto ->
                dto.toRecordEntity()
            }
            (database.incomeExpenseRecordDao as IncomeExpenseRecordDaoImpl).insertRecords(records)
        }
    }
}
