/*
 * Immutable pair of a type, stored under the wider KotlinType, and an int index.
 */
package unnamed;

public final class FieldPair {
    public final KotlinType layoutAnchor;
    public final int index;

    public FieldPair(UnwrappedType unwrappedType, int i) {
        this.layoutAnchor = unwrappedType;
        this.index = i;
    }
}
