/*
 * Exposes one shared MultiRoleAdapter, constructed with 20, as a constant for every implementer.
 */
package unnamed;

public interface PoolHolder {
    public static final MultiRoleAdapter POOL = new MultiRoleAdapter(20);
}
