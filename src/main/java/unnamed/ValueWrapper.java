/*
 * KeyHolder holding a single NoOpHelper key fixed at construction.
 */
package unnamed;

public final class ValueWrapper implements KeyHolder {
    public final NoOpHelper key;

    public ValueWrapper( NoOpHelper key ) {
        this.key = key;
    }
}
