/*
 * Property reference for a PhotoFile's path; it reads the path by calling getPath on the given
 * object.
 */
package unnamed;

public final class PathPropertyReference extends PropertyReferenceBase {
    public static final PathPropertyReference PATH_PROPERTY = new PathPropertyReference(PhotoFile.class, "path", "getPath()Ljava/lang/String;", 0);

    public PathPropertyReference(Class cls, String name, String signature, int flags) {
        super(cls, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // obj must be a PhotoFile, or the cast throws ClassCastException.
        return ((PhotoFile) obj).getPath();
    }
}
