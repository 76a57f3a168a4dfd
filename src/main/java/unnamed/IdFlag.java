/*
 * Pairs an int, stored in optional, with a flag that starts false.
 */
package unnamed;

public final class IdFlag {
    public boolean isSet;
    public final int optional;

    public IdFlag(int id) {
        this.optional = id;
        this.isSet = false;
    }
}
