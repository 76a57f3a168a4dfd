/*
 * Pairs each category type with an integer code and a display title; fromValue finds the entry by
 * code and throws IllegalArgumentException for any unknown code.
 */
package net.galrevo.booking.feature.income_expense.categories.domain.model

enum class IncomeExpenseCategoryType(val value: Int, val title: String) {
    INCOME(1, "درآمد"),
    EXPENSE(2, "هزینه");

    companion object {
        fun fromValue(value: Int): IncomeExpenseCategoryType {
            return entries.find { it.value == value }
                ?: throw IllegalArgumentException("Unknown type: $value")
        }
    }
}
