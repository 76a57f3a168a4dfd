/*
 * Intent carrying a chosen Category. Two intents are equal and hash alike exactly when their
 * categories do, and the category must be non-null because equals and hashCode call it directly.
 */
package unnamed;

public final class SelectCategory extends CreateIncomeExpenseIntent {
    public final Category category;

    public SelectCategory(Category category) {
        this.category = category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectCategory) {
                return this.category.equals(((SelectCategory) obj).category);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectCategory(category=" + this.category + ")";
    }
}
