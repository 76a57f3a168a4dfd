/*
 * Lets callers query an object's focus state through two boolean accessors.
 */
package unnamed;

public interface FocusAware {
    boolean getHasFocus();

    boolean isFocused();
}
