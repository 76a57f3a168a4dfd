/*
 * Immutable intent that carries a category type and an optional initial category id; equality,
 * hash and text form all depend on both values.
 */
package unnamed;

import java.util.Objects;
import net.galrevo.booking.feature.income_expense.categories.domain.model.IncomeExpenseCategoryType;

public final class CategoryInit extends CreateIncomeExpenseIntent {
    public final IncomeExpenseCategoryType type;
    public final String initialCategoryId;

    public CategoryInit(IncomeExpenseCategoryType type, String initialCategoryId) {
        this.type = type;
        this.initialCategoryId = initialCategoryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryInit)) {
            return false;
        }
        CategoryInit that = (CategoryInit) obj;
        // Types are compared by reference, so two intents are equal only when they hold the very
        // same type object.
        if (this.type != that.type) {
            return false;
        }
        if (!Objects.equals(this.initialCategoryId, that.initialCategoryId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null id contributes 0, so the id may be null, but a null type would throw
        // NullPointerException. Example: a type hash of 2 and a null id give 2 * 31 + 0 = 62.
        int hash = (this.type.hashCode() * 31) + (this.initialCategoryId == null ? 0 : this.initialCategoryId.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        return "Init(type=" + this.type + ", initialCategoryId=" + this.initialCategoryId + ")";
    }
}
