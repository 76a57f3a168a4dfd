/*
 * Keeps the ProductRecordStore passed at construction and holds no other state.
 */
package unnamed;

public final class ProductRecordUseCase {

    public final ProductRecordStore store;

    public ProductRecordUseCase(ProductRecordStore store) {
        this.store = store;
    }
}
