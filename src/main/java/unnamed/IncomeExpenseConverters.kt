package unnamed

import androidx.room.TypeConverter
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType

/**
 * Room type converter: a category type is stored as IncomeExpenseCategoryType.value.
 */
class IncomeExpenseConverters {
    @TypeConverter
    fun fromValue(value: Int): IncomeExpenseCategoryType = IncomeExpenseCategoryType.fromValue(value)

    @TypeConverter
    fun toValue(type: IncomeExpenseCategoryType): Int = type.value
}
