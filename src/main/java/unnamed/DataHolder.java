/*
 * BaseHolder subclass that adds nothing and hands its params straight to the parent constructor.
 */
package unnamed;

public final class DataHolder extends BaseHolder {
    public DataHolder(HolderParams params) {
        super(params);
    }
}
