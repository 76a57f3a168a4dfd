/*
 * Mutable holder for one DelegatingCallbacks reference, which starts as null.
 */
package unnamed;

public final class StateHolder {

    public DelegatingCallbacks state;
}
