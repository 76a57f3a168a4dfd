/*
 * Interface for a type descriptor that exposes one bound and an extends flag.
 */
package unnamed;

public interface BoundedType extends TypeDescriptor {
    TypeDescriptor getBound();

    boolean isExtends();
}
