/*
 * Immutable group of six Compose colors, each stored as its packed long value. Two sets are equal
 * only when all six colors match, and the hash mixes all six, so a set can serve as a map key or
 * be compared to detect a change.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;

public final class ColorSet implements ChipElevation2 {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long surface;
    public final long background;
    public final long error;


    public ColorSet(long primary, long secondary, long tertiary, long surface, long background, long error) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.surface = surface;
        this.background = background;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact runtime class. Because ColorSet is final, this acts like an
        // instanceof check once null has been ruled out.
        Class klass = obj.getClass();
        Class expectedClass = ColorSet.class;
        if (expectedClass != klass) {
            return false;
        }
        ColorSet chipColors = (ColorSet) obj;
        // Compares the packed color values one field at a time in declaration order and returns
        // false at the first mismatch.
        if (!Color.equals_impl0(this.primary, chipColors.primary)) {
            return false;
        }
        if (!Color.equals_impl0(this.secondary, chipColors.secondary)) {
            return false;
        }
        if (!Color.equals_impl0(this.tertiary, chipColors.tertiary)) {
            return false;
        }
        if (!Color.equals_impl0(this.surface, chipColors.surface)) {
            return false;
        }
        if (!Color.equals_impl0(this.background, chipColors.background)) {
            return false;
        }
        if (!Color.equals_impl0(this.error, chipColors.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with primary's hash times 31, then folds in secondary, tertiary, surface
        // and background through HashCombiner2.mix with multiplier 31, and finally adds error's
        // hash without a multiplier. This stays consistent with equals, which compares the same
        // six fields.
        return Color.hashCode_impl(this.error) + HashCombiner2.mix(HashCombiner2.mix(HashCombiner2.mix(HashCombiner2.mix(Color.hashCode_impl(this.primary) * 31, 31, this.secondary), 31, this.tertiary), 31, this.surface), 31, this.background);
    }
}
