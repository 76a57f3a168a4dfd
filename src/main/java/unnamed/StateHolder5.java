/*
 * Adds to BaseStateProvider one accessor returning a StateSource.
 */
package unnamed;

public interface StateHolder5 extends BaseStateProvider {
    StateSource getState();
}
