package unnamed;

/**
 * Maps indices between an original and a transformed sequence, in both directions.
 */
public interface IndexMapper {
    /**
     * Maps an index from the transformed frame back to the original frame.
     *
     * @param index The index in the transformed coordinate system
     * @return The corresponding index in the original coordinate system
     */
    int transformedToOriginal(int index);

    /**
     * Maps an index from the original frame to the transformed frame.
     *
     * @param index The index in the original coordinate system
     * @return The corresponding index in the transformed coordinate system
     */
    int originalToTransformed(int index);
}
