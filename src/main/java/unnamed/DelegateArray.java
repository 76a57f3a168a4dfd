/*
 * Holds the DelegateEntry array passed in as a DelegateSource, keeping that same array reference.
 */
package unnamed;

public final class DelegateArray implements DelegateSource {
    public final DelegateEntry[] delegates;

    public DelegateArray(DelegateEntry[] delegates) {
        this.delegates = delegates;
    }
}
