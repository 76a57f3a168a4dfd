/*
 * Feature base whose mode-support and enabled checks both answer false unless a subclass overrides
 * them.
 */
package unnamed;

public abstract class BaseFeature {
    public boolean supportsModes(int[] modes) {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }
}
