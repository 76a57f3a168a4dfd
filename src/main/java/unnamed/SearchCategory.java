/*
 * Carries a search string as a value object: equality, hashing and text form all depend only on
 * value.
 */
package unnamed;

public final class SearchCategory extends CreateIncomeExpenseIntent {
    public final String value;

    public SearchCategory(final String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        // value must be non-null, because equals and hashCode call methods on it and would throw
        // NullPointerException otherwise.
        if (this != o) {
            if (!(o instanceof SearchCategory)) {
                return false;
            }
            if (!this.value.equals(((SearchCategory)o).value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter2.concat("SearchCategory(value=", this.value, ")");
    }
}
