/*
 * Base type that holds one boolean flag, fixed at construction.
 */
package unnamed;

public abstract class AbstractFlagHolder {

    public final boolean enabled;

    public AbstractFlagHolder(boolean z) {
        this.enabled = z;
    }
}
