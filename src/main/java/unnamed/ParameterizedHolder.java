/*
 * CanvasWrapper subclass that adds nothing and only passes its int type to the parent constructor.
 */
package unnamed;

public final class ParameterizedHolder extends CanvasWrapper {
    public ParameterizedHolder(int type) {
        super(type);
    }
}
