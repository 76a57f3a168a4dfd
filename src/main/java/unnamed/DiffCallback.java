/*
 * Abstract pair of checks: whether two objects are the same item, and whether their contents
 * match.
 */
package unnamed;

public abstract class DiffCallback {

    public abstract boolean areItemsTheSame(Object newValue, Object geo);
    public abstract boolean areContentsTheSame(Object newValue, Object geo);
}
