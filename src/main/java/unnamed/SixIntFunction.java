/*
 * Single-method interface that takes six int arguments and returns an int.
 */
package unnamed;

public interface SixIntFunction {

    int apply2(final int i, final int z, final int i2, final int i3, final int i4, final int i5);
}
