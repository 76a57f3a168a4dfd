/*
 * Holds a value and builds a LayoutIdReferences for "parent" when created.
 */
package unnamed;

public final class ParentHolder {

    public final Object value;

    public ParentHolder(Object value, Owner2 owner) {
        this.value = value;
        new LayoutIdReferences("parent");
    }
}
