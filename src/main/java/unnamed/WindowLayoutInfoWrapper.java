/*
 * A value wrapper around a list of display features. Equality and hashing delegate to the list,
 * and toString formats it with a fixed prefix and suffix.
 */
package unnamed;

import java.util.Objects;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class WindowLayoutInfoWrapper
{
    public final List displayFeatures;

    public WindowLayoutInfoWrapper( List displayFeatures )
    {
        // Fails with NullPointerException on a null list. That lets hashCode call the list
        // directly without a null check.
        displayFeatures.getClass();
        this.displayFeatures = displayFeatures;
    }

    public boolean equals( Object other )
    {
        if( this == other )
            return true;
        // Compares exact classes, so an instance of a subclass is never equal to a plain wrapper.
        if( other == null || !WindowLayoutInfoWrapper.class.equals( other.getClass() ) )
        {
            return false;
        }
        WindowLayoutInfoWrapper windowLayoutInfoWrapper = ( WindowLayoutInfoWrapper ) other;
        // Two wrappers are equal when their lists are equal element by element, in order.
        return Objects.equals( this.displayFeatures, windowLayoutInfoWrapper.displayFeatures );
    }

    public int hashCode()
    {
        return this.displayFeatures.hashCode();
    }

    public String toString()
    {
        List list = this.displayFeatures;
        return CollectionsKt.s( list, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56 );
    }
}
