package unnamed;

public abstract class ExtensionRegistryLoader {
    /**
     * Resolved once at class load, so every use must check for null first.
     */
    public static final Class extensionRegistryClass;

    // Null when the protobuf extension registry is not on the classpath.
    static {
        Class<?> cls;
        try {
            cls = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
