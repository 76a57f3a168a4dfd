package unnamed

/**
 * What the income/expense screens hand each other (as JSON, see IncomeExpenseFragment);
 * IncomeExpenseNavArgs.java is the compiled form of the same class. Every field except
 * categoryType may be null.
 */
data class IncomeExpenseNavArgs(
    val categoryType: String,
    val categoryId: String? = null,
    val recordJson: String? = null,
    val categoryName: String?,
    val amount: Long? = null,
    val description: String? = null,
    val date: String? = null,
    val smsId: String? = null,
    val categoryIcon: String? = null
)
