/*
 * Wraps one double value and passes tag 1 to TaggedHolder.
 */
package unnamed;

public final class DoubleConstant extends TaggedHolder {
    public final double value;

    public DoubleConstant(double doubleValue) {
        super(1);
        this.value = doubleValue;
    }
}
