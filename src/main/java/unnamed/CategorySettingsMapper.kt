package unnamed

/** The category-settings mapper IncomeExpenseCategorySettingsHolder carries; nothing calls into it. */
class CategorySettingsMapper
