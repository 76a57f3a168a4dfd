package unnamed

import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType
import org.bson.types.ObjectId

/**
 * The income/expense category of the record a bank SMS is connected to.
 */
data class ChequeAmount(
    val id: ObjectId?,
    val name: String?,
    val icon: String?,
    val type: IncomeExpenseCategoryType?,
    val archived: Boolean?,
)
