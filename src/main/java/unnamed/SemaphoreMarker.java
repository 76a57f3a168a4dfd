/*
 * A ParamNode subclass whose constructor only forwards its int to the superclass.
 */
package unnamed;

public final class SemaphoreMarker extends ParamNode
{
    public SemaphoreMarker(final int n) {
        super(n);
    }
}
