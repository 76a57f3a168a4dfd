package unnamed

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
}
