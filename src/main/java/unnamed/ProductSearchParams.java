/*
 * Holds search text and a stock filter as an immutable pair, and builds equality, hash and string
 * form from both fields.
 */
package unnamed;

import java.util.Objects;

public final class ProductSearchParams {
    public final String searchText;
    public final boolean inStockOnly;

    public ProductSearchParams(String str, boolean z) {
        // getClass rejects null text with a NullPointerException at construction, so hashCode
        // never meets a null searchText.
        str.getClass();
        this.searchText = str;
        this.inStockOnly = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductSearchParams)) {
            return false;
        }
        ProductSearchParams productSearchParams = (ProductSearchParams) obj;
        return Objects.equals(this.searchText, productSearchParams.searchText) && this.inStockOnly == productSearchParams.inStockOnly;
    }

    public final int hashCode() {
        // For example, text "a" (hash 97) with inStockOnly true gives 97*31 + 1231 = 4238.
        return Boolean.hashCode(this.inStockOnly) + (this.searchText.hashCode() * 31);
    }

    public final String toString() {
        return "ProductSearchParams(searchText=" + this.searchText + ", inStockOnly=" + this.inStockOnly + ')';
    }
}
