/*
 * Throws an AssertionError whose message is the given text followed by the object's string form.
 */
package unnamed;

public final class Preconditions3 {

    public static void fail(Object obj, String str) {
        throw new AssertionError(new StringBuilder(str).append(obj).toString());
    }
}
