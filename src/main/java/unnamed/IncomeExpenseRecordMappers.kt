package unnamed

import org.bson.types.ObjectId

/**
 * The Room row of an income/expense record the server sent (a sync page or a write's changes).
 * The amount comes as a decimal string; a connectingId that is no ObjectId stays null.
 */
fun CloneIncomeExpenseRecordsDto.toRecordEntity(): IncomeExpenseRecordEntity = IncomeExpenseRecordEntity(
    id = ObjectId(id),
    version = ObjectId(v),
    categoryId = ObjectId(categoryId),
    credit = credit.toBigDecimal().toLong(),
    connectingId = connectingId?.takeIf { ObjectId.isValid(it) }?.let { ObjectId(it) },
    description = description,
    photos = photos,
    date = date,
    deleted = deleted,
)
