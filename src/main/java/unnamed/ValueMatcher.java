/*
 * Contract pairing a match test with a hash of the same value.
 */
package unnamed;

public interface ValueMatcher {
    boolean matches(Object value);

    int keyHash(Object value);
}
