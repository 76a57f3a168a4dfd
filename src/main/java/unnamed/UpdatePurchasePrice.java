/*
 * Intent carrying a new purchase price; two instances are equal when their values are equal.
 */
package unnamed;

public final class UpdatePurchasePrice implements EnterProductIntent {
    public final Long value;

    public UpdatePurchasePrice(Long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UpdatePurchasePrice) {
                UpdatePurchasePrice updatePurchasePrice = (UpdatePurchasePrice) obj;
                // value.equals dereferences value, so equals and hashCode need a non-null value.
                if (value.equals(updatePurchasePrice.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdatePurchasePrice(value=" + value + ')';
    }
}
