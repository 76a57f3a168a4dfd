/*
 * Property reference to PhotoFile's attachedDbs, exposed as one shared INSTANCE; get casts its
 * argument to PhotoFile and returns getAttachedDbs().
 */
package unnamed;

public final class PhotoFileAttachedDbsProperty extends PropertyReferenceBase {
    public static final PhotoFileAttachedDbsProperty INSTANCE = new PhotoFileAttachedDbsProperty(PhotoFile.class, "attachedDbs", "getAttachedDbs()Ljava/util/List;", 0);

    @Override
    public final Object get(Object obj) {
        return ((PhotoFile) obj).getAttachedDbs();
    }

    public PhotoFileAttachedDbsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
