package unnamed

import net.galrevo.booking.feature.income_expense.categories.data.repository.CategoryIconRepositoryImpl

/** Gives the category screens the icon list; they look icons up through repository. */
class CategoryIconUseCase(val repository: CategoryIconRepositoryImpl)
