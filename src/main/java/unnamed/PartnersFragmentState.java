/*
 * Immutable screen state with three flags. It has a copy helper that takes values from an existing
 * state according to a bit mask, and equality, hashing and printing based on the flag values.
 */
package unnamed;

public final class PartnersFragmentState {
    public final boolean isLoading;
    public final boolean isSearchAllBooks;
    public final boolean isSearchActive;

    public PartnersFragmentState(boolean isSearchActive, boolean isSearchAllBooks, boolean isLoading) {
        this.isSearchActive = isSearchActive;
        this.isSearchAllBooks = isSearchAllBooks;
        this.isLoading = isLoading;
    }

    /**
     * Bit 4 keeps the old search-active value, bit 8 the old search-all-books value and bit 16 the
     * old loading value. A cleared bit takes the argument instead, except search-all-books, which
     * becomes false. For example, mask 12 with loading true keeps both search flags and sets
     * loading to true.
     */
    public static PartnersFragmentState copy$default(PartnersFragmentState partnersFragmentState, boolean searchActive, boolean loading, int mask) {
        // The getClass calls act as null checks on the source state.
        partnersFragmentState.getClass();
        partnersFragmentState.getClass();
        boolean newSearchActive;
        if ((mask & 4) != 0) {
            newSearchActive = partnersFragmentState.isSearchActive;
        } else {
            newSearchActive = searchActive;
        }
        boolean newSearchAllBooks;
        if ((mask & 8) != 0) {
            newSearchAllBooks = partnersFragmentState.isSearchAllBooks;
        } else {
            newSearchAllBooks = false;
        }
        if ((mask & 16) != 0) {
            loading = partnersFragmentState.isLoading;
        }
        partnersFragmentState.getClass();
        return new PartnersFragmentState(newSearchActive, newSearchAllBooks, loading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PartnersFragmentState) {
                PartnersFragmentState partnersFragmentState = (PartnersFragmentState) obj;
                if (this.isSearchActive == partnersFragmentState.isSearchActive && this.isSearchAllBooks == partnersFragmentState.isSearchAllBooks && this.isLoading == partnersFragmentState.isLoading) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds in a fixed true and a fixed false before the three fields, matching the
        // constants that toString prints. It still depends only on the fields that equals
        // compares.
        int b = BuilderUtils.combineHash(BuilderUtils.combineHash(BuilderUtils.combineHash(Boolean.hashCode(true) * 31, 31, false), 31, this.isSearchActive), 31, this.isSearchAllBooks);
        return Boolean.hashCode(this.isLoading) + b;
    }

    @Override
    public final String toString() {
        // The first two printed values are constant text, not fields.
        StringBuilder sb = new StringBuilder("PartnersFragmentState(isThereAnyPartners=true, isAnyFiltersActive=false, isSearchActive=");
        sb.append(this.isSearchActive);
        sb.append(", isSearchAllBooks=");
        sb.append(this.isSearchAllBooks);
        sb.append(", isLoading=");
        return PathBuilders.appendBooleanAndString(sb, this.isLoading, ")");
    }
}
