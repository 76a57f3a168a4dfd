/*
 * Mutable holder pairing a long array and a float array with a size counter.
 */
package unnamed;

public final class PackedFloatBuffer {
    public long[] timestamps;
    public float[] values;
    public int size;
}
