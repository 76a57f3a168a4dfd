/*
 * Holds two int array references, stored exactly as passed to the constructor.
 */
package unnamed;

public final class IntArrayPair {

    public final int[] firstArray;
    public final int[] secondArray;

    public IntArrayPair(int[] firstArray, int[] secondArray) {
        super();
        this.firstArray = firstArray;
        this.secondArray = secondArray;
    }
}
