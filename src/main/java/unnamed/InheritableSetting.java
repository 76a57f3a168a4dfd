/*
 * A setting that defaults to the Inherit mode; every instance has enabled set to true because the
 * only constructor sets it, and equality compares the mode alone.
 */
package unnamed;

public final class InheritableSetting {
    public final InheritanceMode mode;
    public final boolean enabled;

    public InheritableSetting() {
        InheritanceMode inheritanceMode = InheritanceMode.Inherit;
        this.mode = inheritanceMode;
        this.enabled = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof InheritableSetting) && this.mode == ((InheritableSetting) obj).mode;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled) + (this.mode.hashCode() * 31);
    }
}
