package unnamed;

/**
 * Helpers the data classes' toString methods share. Only what the classes in the build call is
 * written here.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /** A builder holding the five parts in order, for the caller to go on appending. */
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
