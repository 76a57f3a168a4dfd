/*
 * A value holder for three floats with field-wise equals and hashCode. toString gives, for
 * example, "ResistanceConfig(basis=1.0, factorAtMin=0.5, factorAtMax=2.0)".
 */
package unnamed;

public final class ResistanceConfig {
    public final float basis;
    public final float factorAtMin;
    public final float factorAtMax;

    public ResistanceConfig(float basis, float factorAtMin, float factorAtMax) {
        this.basis = basis;
        this.factorAtMin = factorAtMin;
        this.factorAtMax = factorAtMax;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResistanceConfig)) {
            return false;
        }
        ResistanceConfig resistanceConfig = (ResistanceConfig) other;
        // Fields are compared with float ==, so two distinct instances holding a NaN field are
        // unequal even when every field matches.
        return this.basis == resistanceConfig.basis && this.factorAtMin == resistanceConfig.factorAtMin && this.factorAtMax == resistanceConfig.factorAtMax;
    }

    @Override
    public final int hashCode() {
        // The hash of basis is multiplied by 31 and passed with factorAtMin and 31 to combineHash;
        // the hash of factorAtMax is then added.
        return Float.hashCode(this.factorAtMax) + ComposableSingletons.combineHash(this.factorAtMin, Float.hashCode(this.basis) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ResistanceConfig(basis=");
        builder.append(this.basis);
        builder.append(", factorAtMin=");
        builder.append(this.factorAtMin);
        builder.append(", factorAtMax=");
        return GuardedBySelfKt.appendClosing(builder, this.factorAtMax, ')');
    }
}
