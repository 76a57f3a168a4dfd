/*
 * Abstract layer that only forwards its boolean to EnabledFlagBase.
 */
package unnamed;

public abstract class ToggleableBase extends EnabledFlagBase {
    public ToggleableBase(boolean z) {
        super(z);
    }
}
