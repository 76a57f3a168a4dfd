/*
 * Named orderings for reflected methods, each carrying a Comparator; JVM carries null, so callers
 * must handle a missing comparator.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Comparator;

public enum MethodOrder {

  NAME_ASCENDING(CoreUtils.TWENTY_FACTORY),
  JVM(null),
  DEFAULT(CoreUtils.NINETEEN_FACTORY);

  private final Comparator<Method> comparator;

  MethodOrder(final Comparator<Method> comparator) {
    this.comparator = comparator;
  }

  public Comparator<Method> getComparator() {
    return comparator;
  }
}
