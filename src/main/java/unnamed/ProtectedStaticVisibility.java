/*
 * Provides the single PROTECTED_STATIC visibility, created with the name protected_static and the
 * flag true. Its getName returns a fixed display string, and resolve maps it to
 * VisibilityTarget.INSTANCE.
 */
package unnamed;

public final class ProtectedStaticVisibility extends OrderedName {
    public static final ProtectedStaticVisibility PROTECTED_STATIC;

    static {
        PROTECTED_STATIC = new ProtectedStaticVisibility("protected_static", true);
    }

    public ProtectedStaticVisibility(String name, boolean isPublic) {
        super(name, isPublic);
    }

    @Override
    public final String getName() {
        return "protected/*protected static*/";
    }

    @Override
    public final OrderedName resolve() {
        return VisibilityTarget.INSTANCE;
    }
}
