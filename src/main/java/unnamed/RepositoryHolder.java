/*
 * Keeps one repository reference supplied at construction; the field is final, so the holder never
 * switches to another instance.
 */
package unnamed;

import net.galrevo.booking.feature.income_expense.categories.data.repository.CategoryIconRepositoryImpl;

public final class RepositoryHolder {
    public final CategoryIconRepositoryImpl repository;

    public RepositoryHolder(CategoryIconRepositoryImpl categoryIconRepositoryImpl) {
        this.repository = categoryIconRepositoryImpl;
    }
}
