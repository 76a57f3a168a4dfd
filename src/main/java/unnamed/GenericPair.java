/*
 * Immutable pairing of a UserInputPolicy (first) with an eq6 value (second).
 */
package unnamed;

public final class GenericPair {
    public final UserInputPolicy first;
    public final eq6 second;

    public GenericPair(UserInputPolicy policy, eq6 job) {
        this.first = policy;
        this.second = job;
    }
}
