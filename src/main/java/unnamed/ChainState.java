/*
 * Mutable holder grouping a value, a callback list and a ChainCallback cause.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainState {
    public Object value;
    public ArrayList callbacks;
    public ChainCallback cause;
}
