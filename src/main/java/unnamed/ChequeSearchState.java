/*
 * Immutable search state pairing a cheque query with a loading flag; the no-argument constructor
 * starts from a query built on an empty string with loading off.
 */
package unnamed;

public final class ChequeSearchState {
    public final ChequeQuery searchParams;
    public final boolean isSearchLoading;

    public ChequeSearchState() {
        this(new ChequeQuery(""), false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChequeSearchState)) {
            return false;
        }
        ChequeSearchState chequeSearchState = (ChequeSearchState) obj;
        // The query is compared first through ValueComparisons.areEqual; the loading flag decides
        // the result only when the queries match.
        if (ValueComparisons.areEqual(this.searchParams, chequeSearchState.searchParams)) {
            return this.isSearchLoading == chequeSearchState.isSearchLoading;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls searchParams.hashCode directly, so it needs a non-null query; Boolean.hashCode
        // contributes 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isSearchLoading) + (this.searchParams.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ChequeSearchState(searchParams=" + this.searchParams + ", isSearchLoading=" + this.isSearchLoading + ")";
    }

    public ChequeSearchState(ChequeQuery searchParams, boolean isSearchLoading) {
        this.searchParams = searchParams;
        this.isSearchLoading = isSearchLoading;
    }
}
