package unnamed;

/**
 * A final PlaceholderBase subclass that declares no members of its own.
 */
public final class Placeholder extends PlaceholderBase {}
