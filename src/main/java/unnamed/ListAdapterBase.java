/*
 * Concrete adapter that passes its item diff callback straight to the base.
 */
package unnamed;

public final class ListAdapterBase extends AdapterBase {

    public ListAdapterBase(ItemDiffCallback diffCallback) {
        super(diffCallback);
    }
}
