/*
 * Value object keyed by a product id; equality and hashing use only productId.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (o instanceof ProductData) {
            ProductData that = (ProductData) o;

            // productId must be non-null, because this method and hashCode dereference it; a null
            // id throws NullPointerException.
            return this.productId.equals(that.productId);
        }

        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;

        // For id 5 the result is 1000003 ^ 5 = 1000006.
        h ^= this.productId.hashCode();

        return h;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("ProductData{");

        stringBuilder.append("productId=").append(productId);

        return stringBuilder.append("}").toString();
    }
}
