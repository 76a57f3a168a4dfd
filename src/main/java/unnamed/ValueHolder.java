/*
 * Immutable wrapper around a single value of any object type.
 */
package unnamed;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
      this.value = value;
    }
}
