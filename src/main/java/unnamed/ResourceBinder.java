package unnamed;

/**
 * A callback interface for binding strategies
 */
public interface ResourceBinder {

    /**
     * Returns the resource identifier this binder uses.
     */
    abstract int getResourceId();

    /**
     * Fills holder from item. The item type is up to each implementation.
     */
    abstract void bindToHolder(BinderViewHolder holder, Object item);
}
