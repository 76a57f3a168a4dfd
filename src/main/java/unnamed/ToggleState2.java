/*
 * Mutable holder for a single enabled flag, which starts false.
 */
package unnamed;

public final class ToggleState2 implements Toggleable {
    public boolean enabled;
}
