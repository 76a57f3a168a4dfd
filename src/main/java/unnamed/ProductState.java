/*
 * Immutable pair of an original product and its edited version, with value equality and hashing
 * over both.
 */
package unnamed;

import java.util.Objects;

public final class ProductState {
  public final ProductWithSellPrice original;
  public final ProductWithSellPrice edited;

  public ProductState(ProductWithSellPrice original, ProductWithSellPrice edited) {
    this.original = original;
    this.edited = edited;
  }

  /**
   * Replaces only the edited side; the original is carried over from state.
   */
  public static ProductState copyWithEdited(ProductState state, ProductWithSellPrice edited) {
    ProductWithSellPrice original = state.original;
    return new ProductState(original, edited);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ProductState)) return false;
    
    ProductState state = (ProductState) other;
    if (!Objects.equals(this.original, state.original)) return false;
    return Objects.equals(this.edited, state.edited);
  }

  @Override
  public final int hashCode() {
    // Both fields are dereferenced, so hashCode needs them non-null; the result is 31 times
    // original's hash plus edited's.
    int result = this.original.hashCode();
    return this.edited.hashCode() + (result * 31);
  }

  @Override
  public final String toString() {
    return "ProductState(original=" + this.original + ", edited=" + this.edited + ")";
  }
}
