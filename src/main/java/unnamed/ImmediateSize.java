/*
 * Wraps one Size2 value as a ResolvableSize whose equality and hash come only from that size, so
 * two wrappers of equal sizes compare equal and hash alike.
 */
package unnamed;

import java.util.Objects;

public final class ImmediateSize extends ResolvableSize {
    public final Size2 size;

    public ImmediateSize(Size2 size)
    {
        super();
        this.size = size;
    }

    @Override
    public final boolean equals(final Object that)
    {
        if (this == that)
        {
            return true;
        }

        if (!(that instanceof ImmediateSize))
        {
            return false;
        }

        // Objects.equals also treats two null sizes as equal.
        if (!(Objects.equals(this.size, ((ImmediateSize) that).size)))
        {
            return false;
        }

        return true;
    }

    public final int hashCode()
    {
        return this.size.hashCode();
    }

    public final String toString()
    {
        return "ImmediateGlideSize(size=" + this.size + ")";
    }
}
