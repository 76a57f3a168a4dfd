package unnamed;

/**
 * Marker interface extending UiNode that adds no members of its own.
 */
public interface UiMarker extends UiNode {}
