/*
 * Marker interface that extends BaseMarker without adding any members of its own.
 */
package unnamed;

public interface EmptyMarker2
        extends BaseMarker {

}
