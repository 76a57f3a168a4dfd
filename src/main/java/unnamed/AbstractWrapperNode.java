package unnamed;

/**
 * Node that exposes the node it wraps.
 */
public abstract class AbstractWrapperNode extends BaseNode {

    /**
     * Returns the wrapped node.
     */
    public abstract BaseNode unwrap();
}
