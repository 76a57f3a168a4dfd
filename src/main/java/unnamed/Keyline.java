/*
 * Immutable value that describes one keyline by its size, two offsets, three role flags and a
 * cutoff. Equality compares every field, the hash agrees with that equality, and the string form
 * lists each field.
 */
package unnamed;

public final class Keyline
{
    public final float size;
    public final float offset;
    public final float unadjustedOffset;

    public final boolean isFocal;

    public final boolean isAnchor;

    public final boolean isPivot;

    public final float cutoff;

    public Keyline(float size, float offset, float unadjustedOffset, boolean isFocal, boolean isAnchor, boolean isPivot, float cutoff)
    {

        this.size = size;
        this.offset = offset;
        this.unadjustedOffset = unadjustedOffset;
        this.isFocal = isFocal;
        this.isAnchor = isAnchor;
        this.isPivot = isPivot;
        this.cutoff = cutoff;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        else if (!(other instanceof Keyline))
        {
            return false;
        }
        else
        {
            Keyline that = (Keyline)other;
            // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from
            // -0.0f, which keeps equals consistent with the Float.hashCode values used in
            // hashCode.
            if (Float.compare(size, that.size) != 0) return false;
            if (Float.compare(offset, that.offset) != 0) return false;
            if (Float.compare(unadjustedOffset, that.unadjustedOffset) != 0) return false;
            if (this.isFocal != that.isFocal) return false;
            if (this.isAnchor != that.isAnchor) return false;
            if (this.isPivot != that.isPivot) return false;
            return Float.compare(cutoff, that.cutoff) == 0;
        }
    }

    @Override
    public final int hashCode()
    {
        // The hash starts from the size hash times 31. It then hands the running value and the
        // multiplier 31 to a helper for each later field, in declaration order.
        int sizeHash = Float.hashCode(size) * 31;
        int offsetHash = RetrofitServiceFactory.hashFloat(offset, sizeHash, 31);
        int unadjustedHash = RetrofitServiceFactory.hashFloat(unadjustedOffset, offsetHash, 31);
        int focalHash = BuilderUtils.combineHash(unadjustedHash, 31, isFocal);
        int anchorHash = BuilderUtils.combineHash(focalHash, 31, this.isAnchor);
        int pivotHash = BuilderUtils.combineHash(anchorHash, 31, this.isPivot);
        int cutoffHash = Float.hashCode(cutoff);
        // The cutoff hash is added last without another multiply by 31. Two keylines that differ
        // only in cutoff therefore get hashes that differ by exactly the difference of their
        // cutoff hashes.
        return cutoffHash + pivotHash;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder("Keyline(size=");
        builder.append(size);
        builder.append(", offset=");
        builder.append(offset);
        builder.append(", unadjustedOffset=");
        builder.append(unadjustedOffset);
        builder.append(", isFocal=");
        builder.append(isFocal);
        builder.append(", isAnchor=");
        builder.append(isAnchor);
        builder.append(", isPivot=");
        builder.append(isPivot);
        builder.append(", cutoff=");
        // The helper appends the cutoff and the closing parenthesis and supplies the returned
        // string.
        return ComposeTraceCheck.appendFloatAndClose(builder, cutoff, ')');
    }
}
