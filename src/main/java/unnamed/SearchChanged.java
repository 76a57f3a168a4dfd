/*
 * Immutable cheque-list intent carrying new search text, with value equality on that text.
 */
package unnamed;

public final class SearchChanged implements ChequeListIntent {
    public final String searchText;

    public SearchChanged(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof SearchChanged && this.searchText.equals(((SearchChanged) obj).searchText);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // searchText must not be null; a null text makes hashCode throw, and equals too when
        // compared with another object.
        return this.searchText.hashCode();
    }

    @Override
    public final String toString() {
        return "SearchChanged(searchText=" + this.searchText + ")";
    }
}
