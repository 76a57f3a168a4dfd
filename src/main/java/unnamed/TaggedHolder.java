/*
 * Base class carrying an integer tag fixed at construction.
 */
package unnamed;

public abstract class TaggedHolder {
    public final int tag;

    public TaggedHolder(int i) {
        this.tag = i;
    }
}
