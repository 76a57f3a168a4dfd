/*
 * Single abstract method that takes a ValueSupplier and returns a ValueSupplier for it.
 */
package unnamed;

public abstract class TypePreparer {
    public abstract ValueSupplier prepareType(ValueSupplier valueSupplier);
}
