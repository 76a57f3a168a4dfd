/*
 * ParamNode subclass that only passes an int parameter to the superclass constructor.
 */
package unnamed;

public final class IntParamNode extends ParamNode {
    public IntParamNode(int param) {
        super(param);
    }
}
