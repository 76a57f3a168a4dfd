/*
 * Callback interface taking an AccessibilityKey and the value to set for it.
 */
package unnamed;

public interface FieldSetter {

    void set(AccessibilityKey key, Object value);
}
