/*
 * A stateless MarkerType implementation; instances differ only by identity.
 */
package unnamed;

public final class EmptyMarker3 implements MarkerType
{


    public EmptyMarker3()
    {
    }
}
