package unnamed

import com.google.gson.Gson
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * Maps income/expense record rows for IncomeExpenseRecordRepositoryImpl (ApiChangesApplier takes
 * one too). The detail row becomes what the detail sheet and the edit form show.
 */
class ExpenseRecordMapper {
    fun toRecordDetail(row: IncomeExpenseRecordDetailQueryModel): Result<IncomeExpenseRecordDetails?> =
        Result.success(
            IncomeExpenseRecordDetails(
                id = row.id,
                version = row.version,
                categoryId = row.categoryId,
                type = IncomeExpenseCategoryType.fromValue(row.categoryType),
                categoryName = row.categoryName,
                categoryIcon = row.categoryIcon,
                categoryArchived = row.categoryArchived,
                date = row.date,
                amount = row.credit,
                connectingId = row.connectingId,
                bankAccountId = row.bankAccountId,
                bankAccountName = row.bankAccountName,
                bankAccountDeleted = row.bankAccountDeleted,
                description = row.description,
                photos = row.photos?.map { it.toString() },
            )
        )

    /** The record a create, update or delete returned. */
    fun toExpenseRecord(dto: CreateOrDeleteIncomeExpenseRecordDto): Result<ExpenseRecord> = runCatching {
        ExpenseRecord(
            id = dto.id,
            version = dto.v,
            categoryId = dto.categoryId,
            amount = dto.credit.toBigDecimal().toLong(),
            connectingId = dto.connectingId,
            description = dto.description,
            photos = dto.photos,
            date = dto.date,
        )
    }

    /** A row of the record list; photos are stored as a JSON array. */
    fun toExpenseRecord(row: IncomeExpenseRecordListItemQueryModel): ExpenseRecord = ExpenseRecord(
        id = row.id,
        version = row.version,
        categoryId = row.categoryId,
        amount = row.credit,
        connectingId = row.connectingId,
        description = row.description,
        photos = row.photos?.takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, Array<String>::class.java).toList() }.orEmpty(),
        date = row.date,
        categoryName = row.categoryName,
        categoryIcon = row.categoryIcon,
        type = IncomeExpenseCategoryType.fromValue(row.categoryType),
        bankAccountName = row.bankAccountName,
    )

    fun toRecordSummary(row: IncomeExpenseRecordSummary, categoryId: String): RecordSummary =
        RecordSummary(categoryId = categoryId, amount = row.totalAmount, count = row.totalRecordsCount)
}
