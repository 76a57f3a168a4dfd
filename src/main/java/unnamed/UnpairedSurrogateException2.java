/*
 * Argument error that names the index of the unpaired surrogate and the size of the input.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int index, int size) {
        super("Unpaired surrogate at index " + index + " of " + size);
    }
}
