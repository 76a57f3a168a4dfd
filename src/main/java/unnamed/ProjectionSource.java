/*
 * Type constructor that exposes the captured projection it is built from.
 */
package unnamed;

public interface ProjectionSource extends TypeConstructorBase, CapturedConstructorMarker {
    CapturedTypeOwner getProjection();
}
