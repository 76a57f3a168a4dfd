/*
 * Key whose equality also requires the other object to be a KeyWrapper; hashing uses the inherited
 * key alone.
 */
package unnamed;

public final class KeyWrapper extends unnamed.KeyBase {
    @Override
    public final boolean equals(java.lang.Object obj) {
        return (obj instanceof KeyWrapper) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
