/*
 * Mutable box holding one object reference that callers can read and replace.
 */
package unnamed;

public final class ValueHolder2 {
    public Object value;

    public ValueHolder2(Object obj) {
        value = obj;
    }
}
