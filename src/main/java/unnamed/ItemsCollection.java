/*
 * Typed element holding a mutable list of items and a dirty flag. All instances report one shared
 * static type, and equality depends on both fields.
 */
package unnamed;

import java.util.Objects;
import java.util.ArrayList;

public final class ItemsCollection implements TypedElement {
    /**
     * Built once per class and returned by getType for every instance.
     */
    public static final ElementType TYPE = new ElementType(Reflection.factory.kotlinClassOf(ItemsCollection.class));
    public boolean dirty;
    public final ArrayList items = new ArrayList();

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            Class otherClass = other != null ? other.getClass() : null;
            // Requires the exact class, so a subclass instance is never equal to this one, and a
            // null argument gives false.
            if (ItemsCollection.class.equals(otherClass)) {
                ItemsCollection collection = (ItemsCollection) other;
                if (this.dirty == collection.dirty && Objects.equals(this.items, collection.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ElementType getType() {
        return TYPE;
    }

    /**
     * Combines the list's hash with 31 times the flag's hash. Changing items or dirty changes the
     * hash, so avoid mutating an instance while it is a key in a hash-based collection.
     */
    @Override
    public final int hashCode() {
        return this.items.hashCode() + (Boolean.hashCode(this.dirty) * 31);
    }
}
