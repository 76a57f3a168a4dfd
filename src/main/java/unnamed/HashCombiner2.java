package unnamed;

/**
 * Helpers the data classes' hashCode methods share. Only what the classes in the build call is
 * written here.
 */
public final class HashCombiner2 {
    private HashCombiner2() {
    }

    /** (hash + the string's hash, 0 for null) * multiplier: one step of a data class's hashCode. */
    public static int combine(int hash, int multiplier, String str) {
        return (hash + (str == null ? 0 : str.hashCode())) * multiplier;
    }
}
