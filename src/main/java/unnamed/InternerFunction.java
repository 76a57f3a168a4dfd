/*
 * Adapts a Guava Interner to a Guava Function, so apply returns the canonical instance that the
 * interner holds for its input. Two wrappers are equal exactly when their interners are equal, and
 * the hash follows the interner's hash to stay consistent with that.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Interner;

public final class InternerFunction implements Function {
  public final Interner interner;

  public InternerFunction(Interner interner) {
    this.interner = interner;
  }

  @Override
  public final Object apply(Object t) {
    return interner.intern(t);
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof InternerFunction) {
      InternerFunction that = (InternerFunction) other;
      return this.interner.equals(that.interner);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return interner.hashCode();
  }
}
